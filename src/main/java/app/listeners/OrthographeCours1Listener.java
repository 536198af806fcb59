/*
 * Opens the biography course of the spelling screen either directly or after an ad. When the
 * interstitial is loaded, only the ad is shown. OrthographeCourseLauncher, when it handles the
 * ad's closing, maps the stored selection "cours1" to this same course and reminder.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

/**
 * Affiche la publicité si elle est chargée, sinon ouvre directement le cours.
 */
public class OrthographeCours1Listener implements View.OnClickListener {
    private final OrthographeActivity activity;

    public OrthographeCours1Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {
            OrthographeActivity.getInterstitialAd(activity).show();
        } else {
            intent.putExtra("COURS", "Biographie Sefrioui");
            intent.putExtra("RAPPEL", "Biographie Sefrioui-1");
            intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(intent);
        }
        // This runs on both paths. The launcher compares the value with ==, which matches this
        // literal because Java interns equal string literals.
        OrthographeActivity.setSelectedText(activity, "cours1");
    }
}
