/*
 * Completion callback for mobile ads initialization, built with an OrthographeActivity; it
 * satisfies the OnInitializationCompleteListener contract without keeping any reference or
 * reacting to the reported status.
 */
package app.listeners;

import norrovik.bac.oeuvres.OrthographeActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class OrthographeAdsInitListener implements OnInitializationCompleteListener {

	/**
	 * The activity argument is not stored; this listener keeps no state.
	 */
	public OrthographeAdsInitListener(OrthographeActivity orthographeActivity){

	}

	/**
	 * Does nothing with the received argument.
	 */
	@Override
	public void onInitializationComplete(InitializationStatus ad) {
	}

}
