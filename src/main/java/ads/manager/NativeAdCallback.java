/*
 * Receives a NativeAd once one has loaded.
 */
package ads.manager;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {
    void onNativeAdLoaded(NativeAd nativeAd);
}
