/*
 * Records chapter 6 as the last chapter on IndexActivity, then either shows a loaded interstitial
 * ad and stops, or opens PresentationActivity with fixed chapter 6 conjugation extras. The save
 * comes before the ad check, so it happens on both paths.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter6Listener implements View.OnClickListener {

    public final IndexActivity activity;

    public IndexChapter6Listener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IndexActivity.setLastChapter(activity,"chapitre"+(6));
        // A shown interstitial opens the saved chapter when it closes, so nothing opens here.
        if (IndexActivity.getInterstitialAd(activity).isLoaded()) {
            IndexActivity.getInterstitialAd(activity).show();
            return;
        } else {
            // With no loaded ad the click falls through and opens the lesson at once, so an
            // unready ad never blocks navigation; only a debug line is logged.
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // Chapter 6 is fixed here. COURS becomes "Chapitre 6", RAPPEL "Chapitre 6-1", and the last
        // chapter is saved as lowercase "chapitre6".
        intent.putExtra("COURS", "Chapitre"+" "+6);
        intent.putExtra("RAPPEL", "Chapitre"+" "+6+"-"+"1");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        // As in the other index listeners, the connection value is fetched at click time from
        // IndexActivity.
        intent.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(intent);

    }
}
