/*
 * Opens the system share sheet with a plain-text message that promotes the app, started from the
 * reading index activity whenever the listened view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureIndexActivity;

public class ShareClickListener implements View.OnClickListener {
    public final LectureIndexActivity activity;

    public ShareClickListener(LectureIndexActivity indexActivity) {
        activity = indexActivity;
    }

    public void onClick(View view) 
	{
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareBody = new StringBuilder().append("Application d'apprentissage du français \n\n").append("https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres").toString();
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Une application intéressante");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in a chooser makes the system list every app that accepts shared
        // text rather than using a saved default.
        activity.startActivity(Intent.createChooser(shareIntent, "Partager ..."));
	}
}
