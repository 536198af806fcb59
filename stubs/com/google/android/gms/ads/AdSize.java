// Stand-in for the ad SDK's ad size.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Width and height are dropped here, while the library's AdSize keeps them for getWidth() and
     * getHeight().
     */
    public AdSize(int width, int height) {
    }
}
