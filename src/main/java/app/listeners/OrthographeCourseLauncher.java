/*
 * Runs when a spelling-screen interstitial ad is closed. It first requests a fresh ad on the same
 * InterstitialAd, then maps the selection text stored on the activity to a presentation course and
 * opens it. Click listeners such as those for "cours1" and "chapitre2" store that text before
 * showing the ad, so the course the user picked still opens afterwards. Each branch sets the
 * course title and its reminder. The extras for discipline "ORTHOGRAPHE" and the connected flag
 * are added once after the chain.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

/**
 * Lanceur de la page de cours correspondant à la dernière requête de l'utilisateur.
 */
public class OrthographeCourseLauncher extends AdListener {
    private final OrthographeActivity activity;

    public OrthographeCourseLauncher(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        InterstitialAd interstitialAd = OrthographeActivity.getInterstitialAd(activity);
        AdRequest adRequest= new AdRequest.Builder().build();
        // Reloading first means the next click can find a loaded ad again, even when the selection
        // below matches nothing and the method returns early.
        interstitialAd.loadAd(adRequest);
        Intent intent;
        String rappel;

        // The comparison is by reference. It matches only when the stored value is the same String
        // object as the literal, which holds for a value set from an equal literal but not for a
        // string built at run time.
        if (OrthographeActivity.getSelectedText(activity) == "cours1") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Biographie Sefrioui");
            rappel = "Biographie Sefrioui-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre2") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre  2");
            rappel = "Chapitre  2-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre4") {
            // Selection keys and courses are not numbered alike: "chapitre4" opens "Chapitre 6 à
            // 8", "chapitre6" opens "Chapitre 13", and so on down to "chapitre18", which opens
            // "Chapitre 44 à 49".
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 6 à 8");
            rappel = "Chapitre 6 à 8-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre6") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 13");
            rappel = "Chapitre 13-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre8") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 17 à 21");
            rappel = "Chapitre 17 à 21-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre10") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 23");
            rappel = "Chapitre 23-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre12") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 27 à 30");
            rappel = "Chapitre 27 à 30-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre14") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 34 à 36");
            rappel = "Chapitre 34 à 36-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre16") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 40 à 42");
            rappel = "Chapitre 40 à 42-1";
        } else if (OrthographeActivity.getSelectedText(activity) == "chapitre18") {
            intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 44 à 49");
            rappel = "Chapitre 44 à 49-1";
        } else {
            // Any other selection, including null, leaves the ad reloaded but starts no screen.
            return;
        }
        // Every branch that reaches this line assigns rappel. For example, "chapitre10" gives
        // COURS "Chapitre 23" and RAPPEL "Chapitre 23-1".
        intent.putExtra("RAPPEL", rappel);
        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
        intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
        activity.startActivity(intent);
    }
}
