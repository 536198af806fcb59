/*
 * Click handler that opens the ChoixLong screen for the GRAMMAIRE discipline and course "Le
 * prologue", passing on the connection state of the Grammaire activity it holds.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.Grammaire;

public class GrammaireLaunchListener implements View.OnClickListener{

	public final Grammaire activity;
	
	
	public GrammaireLaunchListener(Grammaire activity)
	{
		this.activity=activity;
	}
	@Override
    public void onClick(View v) 
    {
			Intent myIntent = new Intent(activity.getApplicationContext(), ChoixLong.class);
			myIntent.putExtra("COURS","Le prologue");
			myIntent.putExtra("DISCIPLINE","GRAMMAIRE");
			// The connection state is read at each click, not at construction, so it follows later
			// changes.
			myIntent.putExtra("Connected",Grammaire.getConnected(activity)); 
			activity.startActivity(myIntent);
		}
}
