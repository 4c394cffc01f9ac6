/*
 * Stores a loaded native ad on the manager and forwards that ad's paid events to
 * paidEventCallback.
 */
package ads.manager

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(val manager: AdManager) : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        manager.nativeLoading = false
        // A new instance serves as the ad's paid-event listener. Because it holds the same
        // manager, its onPaidEvent reports nativeAdUnitId.
        ad.setOnPaidEventListener(NativeAdLoadListener(manager))
        manager.nativeAd = ad
        manager.nativeReady.postValue(true)
        manager.nativeRetryCount = 0
    }

    override fun onPaidEvent(adValue: AdValue) {
        manager.paidEventCallback?.invoke(adValue, manager.nativeAdUnitId)
    }
}
