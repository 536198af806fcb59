/*
 * Click handler that opens PresentationActivity for "Chapitre 9 à 12" in the ORTHOGRAPHE
 * discipline and forwards the screen's connected value. Unlike the chapter 6 listener, it never
 * checks for or shows an interstitial ad and stores no selected text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter9Listener implements View.OnClickListener {

    private final OrthographeActivity activity;

    public OrthographeChapter9Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        presentation.putExtra("COURS", "Chapitre 9 à 12");
        presentation.putExtra("RAPPEL", "Chapitre 9 à 12-1");
        presentation.putExtra("DISCIPLINE", "ORTHOGRAPHE");
        presentation.putExtra("Connected", OrthographeActivity.getConnected(activity));
        activity.startActivity(presentation);
    }
}
