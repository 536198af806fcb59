// Stand-in for the ad SDK's initialisation callback; the stand-in SDK never calls it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
