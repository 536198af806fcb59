package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter12Listener implements View.OnClickListener {
    private final IndexActivity activity;

    public IndexChapter12Listener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // When isLoaded() is true the course is not started here. "chapitre12" is recorded afterwards on
        // both paths, even when nothing was opened.
        if (IndexActivity.getInterstitialAd(activity).isLoaded()) {
            IndexActivity.getInterstitialAd(activity).show();
        } else {
            intent.putExtra("COURS", "Chapitre 12");
            intent.putExtra("RAPPEL", "Chapitre 12-1");
            intent.putExtra("DISCIPLINE", "CONJUGAISON");
            intent.putExtra("Connected", IndexActivity.getConnected(activity));
            activity.startActivity(intent);
        }
        IndexActivity.setLastChapter(activity, "chapitre12");
    }
}
