/*
 * Completion callback for the Google Mobile Ads initialization that does nothing when
 * initialization finishes, so registering it has no effect beyond receiving that call.
 */
package app.listeners;

import norrovik.bac.oeuvres.PresentationActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Keeps no reference to the activity; the constructor argument is ignored.
 */
public class PresentationAdsInitListener implements OnInitializationCompleteListener {

    public PresentationAdsInitListener(PresentationActivity activity) {
    }

    // Nothing to do once initialization completes
    @Override
    public void onInitializationComplete(InitializationStatus adRequest) {
    }
}
