/*
 * Share button handler for LexiqueActivity that offers a plain-text recommendation of the app
 * through the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LexiqueActivity;

public class LexiqueShareListener implements View.OnClickListener {
    public final LexiqueActivity activity;

    public LexiqueShareListener(LexiqueActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares a plain-text message with a subject. createChooser shows the picker every time, even
     * if the user set a default app.
     */
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body is an intro line, a blank line, then the app's store page address, sent as
        // EXTRA_TEXT beside the subject.
        String shareBody = "Application d'apprentissage du français \n\n"+"https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Une application intéressante");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Partager ..."));
    }
}
