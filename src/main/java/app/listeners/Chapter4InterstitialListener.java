/*
 * Handles a click on chapter four like the chapter two listener. A loaded interstitial ad is shown
 * instead of starting anything. Otherwise the chapter four presentation starts with course,
 * reminder, discipline and connection-flag extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class Chapter4InterstitialListener implements View.OnClickListener {
    private final IndexActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        if ( IndexActivity.getInterstitialAd(activity).isLoaded()) {
            IndexActivity.getInterstitialAd(activity).show();
        } else {
            intent.putExtra("COURS", "Chapitre 4");
            intent.putExtra("RAPPEL", "Chapitre 4-1");
            intent.putExtra("DISCIPLINE", "CONJUGAISON");
            intent.putExtra("Connected", IndexActivity.getConnected(activity));
            activity.startActivity(intent);
        }
        // Sits outside the if/else, so chapitre4 is stored as the last chapter on every click, ad
        // or not.
        IndexActivity.setLastChapter(activity, "chapitre4");

    }

    public Chapter4InterstitialListener(IndexActivity activity) {
        this.activity = activity;
    }
}
