/*
 * Interstitial callback that, once the ad closes, requests a fresh ad and maps the last-chapter
 * key stored on IndexActivity to a COURS and RAPPEL pair for PresentationActivity. Click listeners
 * such as IndexCoursSefriouiListener set that key around showing the ad. The needed order is
 * therefore: set key, show ad, close ad, open course.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

/**
 * Reopens the course stored by getLastChapter() when onAdClosed() is called, after first passing a new AdRequest
 * request to the interstitial.
 */
public class IndexCourseTask extends AdListener {

    private final IndexActivity activity;

    public IndexCourseTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent presentation;
        InterstitialAd idAd = IndexActivity.getInterstitialAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The reload is issued before the key is checked, so a new ad is requested even when no
        // chapter matches and the method returns early.
        idAd.loadAd(adRequest);
        // "cours1" is the key IndexCoursSefriouiListener stores; it maps to COURS "Biographie
        // Sefrioui" and RAPPEL "Biographie Sefrioui-1".
        if (IndexActivity.getLastChapter(activity) == "cours1") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Biographie Sefrioui");
            presentation.putExtra("RAPPEL", "Biographie Sefrioui-1");
        } else if (IndexActivity.getLastChapter(activity) == "chapitre2") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Chapitre 2");
            presentation.putExtra("RAPPEL", "Chapitre 2-1");
        } else if (IndexActivity.getLastChapter(activity) == "chapitre4") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Chapitre 4");
            presentation.putExtra("RAPPEL", "Chapitre 4-1");
        } else if (IndexActivity.getLastChapter(activity) == "chapitre6") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Chapitre 6");
            presentation.putExtra("RAPPEL", "Chapitre 6-1");
        } else if (IndexActivity.getLastChapter(activity) == "chapitre8") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Chapitre 8");
            presentation.putExtra("RAPPEL", "Chapitre 8-1");
        } else if (IndexActivity.getLastChapter(activity) == "chapitre10") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Chapitre 10");
            presentation.putExtra("RAPPEL", "Chapitre 10-1");
        } else if (IndexActivity.getLastChapter(activity) == "chapitre12") {
            presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            presentation.putExtra("COURS", "Chapitre 12");
            presentation.putExtra("RAPPEL", "Chapitre 12-1");
        } else {
            // Any other key, including null, starts nothing; only the ad reload above has taken
            // effect.
            return;
        }
        // Extras common to all branches are added once here; DISCIPLINE is "CONJUGAISON" whichever
        // chapter matched.
        presentation.putExtra("DISCIPLINE", "CONJUGAISON");
        presentation.putExtra("Connected", IndexActivity.getConnected(activity));
        activity.startActivity(presentation);
    }
}
