/*
 * Click handler that shows the activity's interstitial ad when one is loaded, then records
 * "chapitre13" as the activity's selected text and starts PresentationActivity for chapters 31 to
 * 33.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter31Listener implements View.OnClickListener {
    public final OrthographeActivity activity;

    public OrthographeChapter31Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result of isLoaded() only decides whether show() runs; the navigation below happens on both
        // branches.
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {
            OrthographeActivity.getInterstitialAd(activity).show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        OrthographeActivity.setSelectedText(activity, "chapitre13");
        // The presentation screen gets four extras: the course title, a reminder key that is the
        // title plus "-1", the discipline, and the activity's connection flag.
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 31 à 33");
        intent.putExtra("RAPPEL", "Chapitre 31 à 33-1");
        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
        intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
        activity.startActivity(intent);

    }
}
