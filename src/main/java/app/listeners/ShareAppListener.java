/*
 * Click handler that opens the system share chooser, titled "Partager", for a plain-text
 * ACTION_SEND intent. The intent's subject is a short French line, and its text carries the app's
 * store page address.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AutreAppsAc;

public class ShareAppListener implements View.OnClickListener {

    public final AutreAppsAc activity;

    public ShareAppListener(AutreAppsAc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        String shareBody = "Une application de soutien... \n" + "https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
        String shareSub = "Une application intéressante";

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the picker appear on every click rather than reusing a default
        // sharing app.
        activity.startActivity(Intent.createChooser(shareIntent, "Partager"));
    }
}
