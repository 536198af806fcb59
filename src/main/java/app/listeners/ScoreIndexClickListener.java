/*
 * Moves from the score screen to the index screen, carrying a fixed course and the connected user
 * as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.ScoreActivity;

public class ScoreIndexClickListener implements View.OnClickListener {
    public final ScoreActivity activity;

    public ScoreIndexClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent indexIntent = new Intent(this.activity.getApplicationContext(), IndexActivity.class);
        // The course extra is always "Impératif".
        indexIntent.putExtra("COURS", "Impératif");
        // The user is read from the activity at click time, not when the listener is built.
        indexIntent.putExtra("Connected", ScoreActivity.getConnectedUser(this.activity));
        this.activity.startActivity(indexIntent);
    }
}
