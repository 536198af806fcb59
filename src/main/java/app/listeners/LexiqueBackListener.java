/*
 * Click handler that returns from the lexicon screen to the choice screen, carrying over the
 * connection flag and marking the request with the LEXIQUE discipline.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.LexiqueActivity;

public class LexiqueBackListener implements View.OnClickListener {
	public final LexiqueActivity activity;
	
	public LexiqueBackListener( LexiqueActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick( View v ) {
		Intent intent = new Intent( activity.getApplicationContext(), ChoixActivity.class );
		// The flag comes from a static helper given this activity.
		intent.putExtra( "Connected", LexiqueActivity.getConnected( activity ) );
		intent.putExtra( "DISCIPLINE", "LEXIQUE" );
		intent.putExtra( "COURS", "Play Store --> STUDY-APP" );
		activity.startActivity( intent );
	}
}
