/*
 * Opens PresentationActivity when the bound view is clicked, sending fixed extras for the fifth
 * conjugation chapter. The held IndexActivity supplies the application context for the Intent and
 * also starts the new screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter5Listener implements View.OnClickListener {
    public final IndexActivity activity;
    public IndexChapter5Listener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always opens the same lesson: chapter 5 of conjugation, with recall "Chapitre 5-1". Only
        // the connected user depends on this screen.
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 5");
        intent.putExtra("RAPPEL", "Chapitre 5-1");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        // The connection value is read through the static accessor at click time, not when the
        // listener is built, so a later change on IndexActivity is picked up.
        intent.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(intent);
    }
}
