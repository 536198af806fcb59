/*
 * On click, opens the presentation screen for conjugation course "Chapitre 11" with reminder
 * "Chapitre 11-1" and forwards the index screen's connected flag. Unlike the chapter 8, 10 and 12
 * listeners, it checks no interstitial ad and records no last chapter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter11Listener implements View.OnClickListener {
    private final IndexActivity activity;

    public IndexChapter11Listener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 11");
        intent.putExtra("RAPPEL", "Chapitre 11-1");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        intent.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(intent);
    }
}
