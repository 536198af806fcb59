/*
 * Gives Mobile Ads initialization a completion callback that does nothing, so starting
 * initialization from LectureAudioActivity has no follow-up work tied to its result.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import norrovik.bac.oeuvres.LectureAudioActivity;

/**
 * Ignores both the activity and the status passed to onInitializationComplete().
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener(LectureAudioActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
