/*
 * Click handler that opens the system share chooser from the Grammaire screen, with a fixed French
 * subject and a plain-text message that includes a link to the app.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Grammaire;

public class ShareListener implements View.OnClickListener
{

	private final Grammaire grammaire;

	public ShareListener(Grammaire grammaire)
	{
		this.grammaire = grammaire;
	}

	@Override
	public void onClick(View v)
	{
		Intent share = new Intent(Intent.ACTION_SEND);

		share.setType("text/plain");
		String shareBody = "Application d'apprentissage du français \n\n" +
				"https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
		share.putExtra(Intent.EXTRA_SUBJECT, "Une application intéressante");
		share.putExtra(Intent.EXTRA_TEXT, shareBody);

		// The chooser makes the system list the apps that accept a text/plain send intent.
		grammaire.startActivity(Intent.createChooser(share,"Partager ..."));
	}
}
