/*
 * Click handler for the chapter 13 spelling button. When the activity's interstitial ad is loaded
 * it shows the ad; otherwise it opens PresentationActivity with this chapter's COURS, RAPPEL and
 * DISCIPLINE extras plus the Connected value. In both cases it then records the selected text
 * through OrthographeActivity's static helpers.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter13Listener implements android.view.View.OnClickListener {
    public final OrthographeActivity activity;

    public OrthographeChapter13Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Built before the ad check but filled and started only in the else branch.
        Intent myIntent = new Intent(activity.getApplicationContext(), PresentationActivity.class);

        // Show the loaded ad instead of opening the chapter
        if(OrthographeActivity.getInterstitialAd(activity).isLoaded()){
            OrthographeActivity.getInterstitialAd(activity).show();}
        else {

            myIntent.putExtra("COURS", "Chapitre 13");
            myIntent.putExtra("RAPPEL", "Chapitre 13-1");
            myIntent.putExtra("DISCIPLINE", "ORTHOGRAPHE");

            myIntent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(myIntent);
        }
        // Runs after either branch, so a tap that only shows the ad still changes the selected
        // text.
        OrthographeActivity.setSelectedText(activity, "chapitre6");
    }

}
