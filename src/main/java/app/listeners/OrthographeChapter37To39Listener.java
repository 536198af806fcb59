/*
 * Click handler for the chapters 37 to 39 spelling button. Unlike the listeners that choose
 * between the ad and the chapter, it shows a loaded interstitial ad and then still sets the
 * selected text and starts PresentationActivity. One tap can therefore launch both the ad and the
 * presentation screen.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter37To39Listener implements View.OnClickListener {
    
    public final OrthographeActivity activity;

    public OrthographeChapter37To39Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // Navigation below runs whatever isLoaded() returns. The else branch only logs.
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {
            OrthographeActivity.getInterstitialAd(activity).show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // The selected text is set before launch. The chapter extras and the Connected flag are
        // what PresentationActivity receives.
        OrthographeActivity.setSelectedText(activity,"chapitre14");
        Intent i = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        i.putExtra("COURS", "Chapitre 37 à 39");
        i.putExtra("RAPPEL", "Chapitre 37 à 39-1");
        i.putExtra("DISCIPLINE", "ORTHOGRAPHE");
        i.putExtra("Connected", OrthographeActivity.getConnected(activity));
        
        activity.startActivity(i);
    }
}
