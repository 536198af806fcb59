// Stand-in for the ad SDK's ad listener: onAdClosed() is called when an ad closes, which never
// happens here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
