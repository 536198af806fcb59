/*
 * Either shows the index screen's interstitial ad, when one is loaded, or opens the presentation
 * screen for conjugation course "Chapitre 8". In both cases "chapitre8" is then stored as the
 * activity's last chapter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter8Listener implements View.OnClickListener {
    private final IndexActivity activity;

    public IndexChapter8Listener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // When isLoaded() is true the course is not started here; only the else branch opens it.
        if (IndexActivity.getInterstitialAd(activity).isLoaded()) {
            IndexActivity.getInterstitialAd(activity).show();
        } else {
            // On this path the last chapter is set before the course starts, and the call after
            // the branch sets the same value again.
            IndexActivity.setLastChapter(activity, "chapitre8");
            intent.putExtra("COURS", "Chapitre 8");
            intent.putExtra("RAPPEL", "Chapitre 8-1");
            intent.putExtra("DISCIPLINE", "CONJUGAISON");
            intent.putExtra("Connected", IndexActivity.getConnected(activity));
            activity.startActivity(intent);
        }
        // This runs on both paths, so the stored value is "chapitre8" whichever branch ran,
        // including the one that only showed the ad.
        IndexActivity.setLastChapter(activity, "chapitre8");

    }
}
