/*
 * Click handler that opens the chapter 43 spelling lesson. It shows the interstitial ad if one has
 * loaded, records "chapitre17" as the selected text on the activity, and then always starts
 * PresentationActivity with extras for the course, its reminder entry, the discipline and the
 * connection state.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

import static norrovik.bac.oeuvres.OrthographeActivity.getInterstitialAd;
import static norrovik.bac.oeuvres.OrthographeActivity.getConnected;
import static norrovik.bac.oeuvres.OrthographeActivity.setSelectedText;

public class OrthographeChapter43Listener  implements View.OnClickListener{

    public final OrthographeActivity activity;

    @Override
    public void onClick(final View view) {
        // Show the interstitial when it is ready
        if (getInterstitialAd(activity).isLoaded()) {
            getInterstitialAd(activity).show();
        }else{
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        setSelectedText(activity,"chapitre17");
        // The extra keys are plain strings, so any code reading them must use the same spelling
        // and case, such as "Connected" with a capital C.
        final Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        intent.putExtra("COURS", "Chapitre 43" );
        intent.putExtra("RAPPEL", "Chapitre 43-1");
        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE" );
        intent.putExtra("Connected", getConnected(activity));

        activity.startActivity(intent);
    }

    public OrthographeChapter43Listener(final OrthographeActivity activity) {
        this.activity = activity;

    }
}
