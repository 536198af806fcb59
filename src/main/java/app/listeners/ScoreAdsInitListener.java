/*
 * Ads initialization callback that keeps no reference to the activity and does nothing on
 * completion.
 */
package app.listeners;

import norrovik.bac.oeuvres.ScoreActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ScoreAdsInitListener implements OnInitializationCompleteListener {


    /**
     * The given activity is not stored, and the callback below ignores its result.
     */
    public ScoreAdsInitListener(ScoreActivity scoreActivity){

    }

    /**
     * The per-adapter details in InitializationStatus are discarded, so this listener never
     * reports whether initialization succeeded.
     */
    @Override
    public void onInitializationComplete(InitializationStatus result) {
    }
}
