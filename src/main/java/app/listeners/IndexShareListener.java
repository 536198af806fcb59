/*
 * Click handler that opens the system share chooser with a plain-text message holding the app
 * description and its store link, plus a subject line.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;

public class IndexShareListener implements View.OnClickListener {

    private final IndexActivity activity;

    public IndexShareListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareBody = "Application de pr\u00e9pareration au Bac \n\n" + "https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
        share.putExtra(Intent.EXTRA_SUBJECT, "Une application intéressante");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the ACTION_SEND intent in createChooser makes the system list every app that
        // can take it, instead of opening a default one.
        activity.startActivity(Intent.createChooser(share, "Partager ..."));
    }
}
