/*
 * On click, opens the presentation screen for conjugation course "Chapitre 9" with reminder
 * "Chapitre 9-1" and forwards the index screen's connected flag. Unlike the chapter 8, 10 and 12
 * listeners, it checks no ad and records no last chapter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter9Listener implements View.OnClickListener {
    private final IndexActivity activity;

    public IndexChapter9Listener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 9");
        intent.putExtra("RAPPEL", "Chapitre 9-1");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        intent.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(intent);
    }
}
