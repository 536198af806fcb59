/*
 * Gives Mobile Ads initialization started from ChoixActivity an empty completion callback, so the
 * outcome of initialization triggers no work in this class.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import norrovik.bac.oeuvres.ChoixActivity;

public class ChoixAdsInitListener implements OnInitializationCompleteListener {
	
	/**
	 * The activity argument is not stored, so this listener keeps no state.
	 */
	public ChoixAdsInitListener(ChoixActivity choixActivity) {
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
		// Nothing to do when the callback fires.
	}
}
