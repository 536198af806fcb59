/*
 * Opens the presentation screen for chapter one of the conjugation course on click, passing the
 * course label, the reminder label, the discipline and the index screen's connection flag as
 * intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class Chapter1PresentationListener implements View.OnClickListener {
    private final IndexActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 1");
        intent.putExtra("RAPPEL", "Chapitre 1-1");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        // The flag is read at click time, so it reflects the index screen's state when the view is
        // tapped.
        intent.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(intent);
    }

    public Chapter1PresentationListener(IndexActivity activity) {
        this.activity = activity;
    }
}
