// Stand-in for the ad SDK's initialisation status: no content.
package com.google.android.gms.ads.initialization;

/**
 * This lacks getAdapterStatusMap(), which the library's interface declares.
 */
public interface InitializationStatus {
}
