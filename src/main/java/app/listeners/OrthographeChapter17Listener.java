/*
 * Click handler for the chapters 17 to 21 spelling button. Each tap either shows the activity's
 * loaded interstitial ad or, when none is loaded, opens PresentationActivity with this range's
 * extras, and the shared selected text is then updated on both paths.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter17Listener implements View.OnClickListener
{

	private final OrthographeActivity activity;


	@Override
	public void onClick(View v)
	{
		// The intent is started only when the check below is false. In both cases the selected
		// text then becomes "chapitre8".
		Intent main = new Intent( activity.getApplicationContext(), PresentationActivity.class);

		// Show the loaded ad instead of opening the chapter
		if (activity.getInterstitialAd( activity).isLoaded()) {
			activity.getInterstitialAd( activity).show();
		}
		else
		{
			// Same extras as the other chapter button, with a different fixed range.
			main.putExtra("COURS", "Chapitre 17 à 21");
			main.putExtra("RAPPEL", "Chapitre 17 à 21-1");
			main.putExtra("DISCIPLINE", "ORTHOGRAPHE");
			main.putExtra("Connected", activity.getConnected( activity ));
			activity.startActivity(main);
		}

		activity.setSelectedText( activity, "chapitre8");
	}

	/**
	 * Placed after onClick in the source, which does not matter to Java; this is the only
	 * assignment of the final field.
	 */
	public OrthographeChapter17Listener(OrthographeActivity activity)
	{
		this.activity = activity;
	}
}
