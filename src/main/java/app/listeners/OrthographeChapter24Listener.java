/*
 * Click handler that builds a new intent on every tap and starts it from the stored activity. The
 * interstitial ad is never consulted and the selected text is not touched, so each tap opens the
 * presentation screen directly.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

/**
 * Opens PresentationActivity for chapters 24 to 26 of the spelling course.
 */
public class OrthographeChapter24Listener implements View.OnClickListener {

    /**
     * Assigned once in the constructor; it supplies the context, the Connected value and
     * startActivity.
     */
    public final OrthographeActivity activity;

    public OrthographeChapter24Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 24 à 26");
        // RAPPEL is the COURS value with "-1" appended.
        intent.putExtra("RAPPEL", "Chapitre 24 à 26-1");
        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
        // Connected is passed through unchanged from the current activity.
        intent.putExtra("Connected", activity.getConnected(activity));
        activity.startActivity(intent);
    }
}
