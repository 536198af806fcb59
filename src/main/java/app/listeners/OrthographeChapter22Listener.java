/*
 * Click handler for the chapter 22 spelling button. It keeps only the OrthographeActivity it was
 * built with and launches PresentationActivity directly on every tap; no interstitial check runs
 * and the selected text stays as it was.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter22Listener implements View.OnClickListener {


    public final OrthographeActivity activity;

    public OrthographeChapter22Listener(OrthographeActivity activity) { this.activity=activity;}

    @Override
    public void onClick(View view) {
        // Opens PresentationActivity with fixed COURS, RAPPEL and DISCIPLINE extras. The Connected
        // value is passed on as read from the activity.
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 22");
        intent.putExtra("RAPPEL", "Chapitre 22-1");
        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
        intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
        // Started from the stored activity, so the presentation screen stacks over
        // OrthographeActivity.
        activity.startActivity(intent);
    }
}
