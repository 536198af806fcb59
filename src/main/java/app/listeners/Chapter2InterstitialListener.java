/*
 * Handles a click on chapter two from the index screen. If the index screen's interstitial ad has
 * finished loading, only the ad is shown and no activity is started here. Otherwise the chapter
 * two presentation opens directly with the same extras the other chapter listeners pass.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class Chapter2InterstitialListener implements View.OnClickListener {
    private final IndexActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        if ( IndexActivity.getInterstitialAd(activity).isLoaded()) {
            IndexActivity.getInterstitialAd(activity).show();
        } else {
            intent.putExtra("COURS", "Chapitre 2");
            intent.putExtra("RAPPEL", "Chapitre 2-1");
            intent.putExtra("DISCIPLINE", "CONJUGAISON");
            intent.putExtra("Connected", IndexActivity.getConnected(activity));
            activity.startActivity(intent);
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // This runs after either branch, so the last chapter is recorded as chapitre2 whether the
        // ad or the presentation was shown.
        IndexActivity.setLastChapter(activity, "chapitre2");

    }

    public Chapter2InterstitialListener(IndexActivity activity) {
        this.activity = activity;
    }
}
