/*
 * Once the interstitial ad closes, a fresh ad is requested for the same interstitial and the
 * screen matching the activity's current discipline is opened, carrying its connection state. Any
 * discipline other than the three handled ones leaves the user on the current screen.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.Grammaire;
import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.LexiqueActivity;

public class DisciplineNavigationTask extends AdListener {

    public final ChoixActivity activity;

    public DisciplineNavigationTask(ChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The reload happens before the discipline check, so a new ad is requested even when no
        // screen is opened.
        InterstitialAd interstitialAd = ChoixActivity.getInterstitialAd(activity);
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        Intent i;
        if ((ChoixActivity.getDiscipline(activity) == "CONJUGAISON") || ChoixActivity.getDiscipline(activity).equals(("CONJUGAISON"))) {
            i = new Intent(activity.getApplicationContext(), IndexActivity.class);
            // Only the conjugation branch adds a DISCIPLINE extra; the grammar and lexicon screens
            // receive just the Connected flag.
            i.putExtra("DISCIPLINE", "CONJUGAISON");
        } else if ((ChoixActivity.getDiscipline(activity) == "GRAMMAIRE") || ChoixActivity.getDiscipline(activity).equals("GRAMMAIRE")) {
            i = new Intent(activity.getApplicationContext(), Grammaire.class);
        } else if ((ChoixActivity.getDiscipline(activity) == "LEXIQUE") || ChoixActivity.getDiscipline(activity).equals("LEXIQUE")) {
            i = new Intent(activity.getApplicationContext(), LexiqueActivity.class);
        } else {
            return;
        }
		
		i.putExtra("Connected", ChoixActivity.getConnected(activity));
		activity.startActivity(i);
    } 
}
