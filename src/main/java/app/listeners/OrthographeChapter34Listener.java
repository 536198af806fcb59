/*
 * Click handler for chapters 34 to 36. It either shows the activity's loaded interstitial ad or,
 * when none is loaded, starts PresentationActivity with course, reminder, discipline and
 * connection extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter34Listener implements View.OnClickListener {

    public final OrthographeActivity activity;

    public OrthographeChapter34Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the ad check, so it exists on both branches but is started
        // only in the else branch.
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // Here the presentation screen opens only when isLoaded() returns false. When it returns true,
        // only show() runs and no screen is started.
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {
            OrthographeActivity.getInterstitialAd(activity).show();
        } else {
            OrthographeActivity.setSelectedText(activity, "chapitre14");
            intent.putExtra("COURS", "Chapitre 34 à 36");
            intent.putExtra("RAPPEL", "Chapitre 34 à 36-1");
            intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(intent);
        }
        // Setting the value again here means "chapitre14" is recorded even when the ad was shown
        // instead of the screen.
        OrthographeActivity.setSelectedText(activity, "chapitre14");
    }
}
