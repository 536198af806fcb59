/*
 * Click handler on OrthographeActivity that shows the interstitial ad when one is loaded and
 * otherwise opens PresentationActivity for the "Chapitre 6 à 8" course in the ORTHOGRAPHE
 * discipline. Either way it then stores "chapitre4" as the screen's selected text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter6Listener implements View.OnClickListener {

    private final OrthographeActivity activity;

    public OrthographeChapter6Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // When getInterstitialAd().isLoaded() is true, only getInterstitialAd().show() runs and no presentation starts.
        // The prepared intent is simply dropped.
        if(OrthographeActivity.getInterstitialAd(activity).isLoaded())
        {
            OrthographeActivity.getInterstitialAd(activity).show();
        }
        else
        {
            presentation.putExtra("COURS", "Chapitre 6 à 8");
            presentation.putExtra("RAPPEL", "Chapitre 6 à 8-1");
            presentation.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            // Forwards the screen's own connected value rather than a fixed flag.
            presentation.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(presentation);
        }
        // This step runs after both branches, so the value is stored whether or not the ad
        // appeared.
        OrthographeActivity.setSelectedText(activity, "chapitre4");
    }
}
