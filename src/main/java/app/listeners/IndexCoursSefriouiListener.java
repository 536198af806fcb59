/*
 * Click handler on IndexActivity that shows the interstitial ad if one is loaded and otherwise
 * starts PresentationActivity directly for the Sefrioui biography course. In both branches it then
 * stores "cours1" as the last chapter. IndexCourseTask reads that key when the ad closes and
 * reopens the same course.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexCoursSefriouiListener implements View.OnClickListener {

    private final IndexActivity activity;

    public IndexCoursSefriouiListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent presentation = new Intent(activity.getApplicationContext(), PresentationActivity.class);
        // When getInterstitialAd().isLoaded() is true, only show() runs and no presentation starts.
        if (IndexActivity.getInterstitialAd(activity).isLoaded()) {
            IndexActivity.getInterstitialAd(activity).show();
        } else {
            presentation.putExtra("COURS", "Biographie Sefrioui");
            presentation.putExtra("RAPPEL", "Biographie Sefrioui-1");
            presentation.putExtra("DISCIPLINE", "CONJUGAISON");
            // Forwards the activity's own connected value instead of a fixed "Oui", so the
            // presentation keeps whichever flag the index screen holds.
            presentation.putExtra("Connected", IndexActivity.getConnected(activity));
            activity.startActivity(presentation);
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // This step runs after either branch, so the key is already set by the time a shown ad is
        // closed.
        IndexActivity.setLastChapter(activity, "cours1");

    }
}
