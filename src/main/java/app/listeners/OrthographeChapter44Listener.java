/*
 * Click handler for the chapters 44 to 49 spelling lesson. It either shows a loaded interstitial
 * ad or, when none is ready, starts PresentationActivity with the course, reminder, discipline and
 * connection extras, and then marks a selected text on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter44Listener implements View.OnClickListener {

    public final OrthographeActivity activity;

    @Override
    public void onClick(View v) {

        // The Intent is built before the branch, but only the else branch fills and uses it.
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // When isLoaded() returns true, show() runs and PresentationActivity is not started on this click.
        // Chapters 44 to 49 open only otherwise.
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded())
            OrthographeActivity.getInterstitialAd(activity).show();
        else
        {
            intent.putExtra("COURS", "Chapitre 44 à 49");
            intent.putExtra("RAPPEL", "Chapitre 44 à 49-1");
            intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(intent);
        }

        // Runs in both branches, so "chapitre18" is selected even when no screen opens.
        OrthographeActivity.setSelectedText(activity,"chapitre18");


    }
    public OrthographeChapter44Listener(OrthographeActivity activity) {
        this.activity = activity;
    }
}
