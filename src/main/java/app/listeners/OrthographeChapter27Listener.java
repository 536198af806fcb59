/*
 * Click handler for the chapters 27 to 30 spelling button. It checks the activity's interstitial
 * ad first. A loaded ad is shown and nothing else is launched; with no ad loaded,
 * PresentationActivity opens with this range's COURS, RAPPEL, DISCIPLINE and Connected extras. The
 * selected text stored on the activity is updated last on both paths.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter27Listener implements View.OnClickListener {
    public final OrthographeActivity activity;

    public OrthographeChapter27Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent regleIntent = new Intent(activity.getApplicationContext(), PresentationActivity.class);

        // When an interstitial ad is ready it is shown instead, and the chapter presentation only
        // starts when no ad is ready.
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {
            OrthographeActivity.getInterstitialAd(activity).show();

        } else {
            regleIntent.putExtra("COURS", "Chapitre 27 à 30");
            regleIntent.putExtra("RAPPEL", "Chapitre 27 à 30-1");
            regleIntent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            // Read at click time, so each launch carries whatever getConnected returns at that
            // moment.
            regleIntent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(regleIntent);
        }
        // The selected text is set on every click, whether or not the ad was shown.
        OrthographeActivity.setSelectedText(activity, "chapitre12");
    }
}
