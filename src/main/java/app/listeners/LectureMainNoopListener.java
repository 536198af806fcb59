/*
 * Serves as the Mobile Ads initialisation-complete callback where no follow-up work is wanted. It
 * keeps no state, so any instance behaves the same whatever activity it was built with.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import norrovik.bac.oeuvres.LectureMainActivity;

/**
 * Ignores both the activity and the status passed to onInitializationComplete().
 */
public class LectureMainNoopListener implements OnInitializationCompleteListener {
        public LectureMainNoopListener(LectureMainActivity activity) {
        }

        @Override
        public void onInitializationComplete(InitializationStatus status) {
        }
    }
