/*
 * Handles a click by opening ChoixActivity with extras naming the lesson "La comparaison", the
 * discipline "GRAMMAIRE" and the connection flag read from the held Grammaire activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.Grammaire;

public class GrammaireClickListener implements View.OnClickListener {
    public final Grammaire activity;

    public GrammaireClickListener(Grammaire activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent regleIntent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
        regleIntent.putExtra("COURS" , "La comparaison");
        regleIntent.putExtra("DISCIPLINE" , "GRAMMAIRE");
        regleIntent.putExtra("Connected" , Grammaire.getConnected(activity));
        // Starting through the activity rather than the application context means no new-task flag
        // is required.
        activity.startActivity(regleIntent);

    }
}
