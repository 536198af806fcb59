/*
 * Click handler for the chapters 40 to 42 spelling button. A loaded interstitial ad is shown in
 * place of the chapter screen. With no ad loaded, it opens PresentationActivity with this range's
 * extras and the current Connected value. Both paths end by writing the selected text, so the
 * value stored on the activity after a tap does not depend on which branch ran.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter40Listener implements View.OnClickListener {
    public final OrthographeActivity activity;

    public OrthographeChapter40Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built on every tap but used only when no ad is loaded.
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);

        // When getInterstitialAd(activity).isLoaded() is true, only show() runs and the chapter screen does not
        // open on this tap.
        if (OrthographeActivity.getInterstitialAd(activity).isLoaded()) {

            OrthographeActivity.getInterstitialAd(activity).show();

        } else {
            OrthographeActivity.setSelectedText(activity, "chapitre14");
            intent.putExtra("COURS", "Chapitre 40 à 42");
            intent.putExtra("RAPPEL", "Chapitre 40 à 42-1");
            intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(intent);

        }
        // Runs in both branches, so the selected text ends as "chapitre16" after every tap,
        // replacing the "chapitre14" set just above.
        OrthographeActivity.setSelectedText(activity, "chapitre16");
    }

}
