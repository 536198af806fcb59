/*
 * Click handler that sends a short plain-text recommendation of the app, with a subject line and a
 * store link, to whichever sharing app the user picks in the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;

public class OrthographeShareListener implements View.OnClickListener {
    public final OrthographeActivity activity;
    public OrthographeShareListener(OrthographeActivity activity ) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The plain-text share goes through a chooser so the user picks the target app. The text
        // carries the store link.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The two newlines put a blank line between the tagline and the link in the shared text.
        String lienAApp = "Application d'apprentissage du français \n\n" + "https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
        share.putExtra(Intent.EXTRA_SUBJECT, "Une application intéressante");
        share.putExtra(Intent.EXTRA_TEXT, lienAApp);
        activity.startActivity(Intent.createChooser(share, "Partager ..."));
    }
}
