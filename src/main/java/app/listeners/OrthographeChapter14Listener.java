/*
 * Click handler for the chapters 14 to 16 spelling button. It opens PresentationActivity on every
 * tap with fixed course extras and the current Connected value, never checks the interstitial ad
 * and leaves the selected text unchanged.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter14Listener implements View.OnClickListener
{

	private final OrthographeActivity activity;

	public OrthographeChapter14Listener(OrthographeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent main = new Intent(activity.getApplicationContext(), PresentationActivity.class);

		// A fixed chapter range for this button. RAPPEL is the same label with a "-1" suffix, and
		// the Connected value is passed on unchanged.
		main.putExtra("COURS", "Chapitre 14 à 16");
		main.putExtra("RAPPEL", "Chapitre 14 à 16-1");
		main.putExtra("DISCIPLINE", "ORTHOGRAPHE");
		// getConnected is static, as the other listeners' calls show, so calling it through the
		// instance resolves the same way.
		main.putExtra("Connected", activity.getConnected( activity ));
		activity.startActivity(main);
	}
}
