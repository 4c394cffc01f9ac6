/*
 * Handles native ad load failures: it clears the loading flag and held ad, posts false readiness
 * and schedules at most one retry after 2000 ms.
 */
package ads.manager

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdErrorListener(
    val manager: AdManager,
    val activity: Activity
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdManager", "loadNativeAd: FAILED [${error.code}] ${error.message}")
        manager.nativeLoading = false
        manager.nativeAd = null
        manager.nativeReady.postValue(false)

        // NativeAdLoadListener resets the counter when an ad loads; until then, a second
        // consecutive failure schedules nothing.
        if (manager.nativeRetryCount < 1) {
            manager.nativeRetryCount++
            manager.handler.postDelayed({ manager.loadNative(activity) }, 2_000L)
        }
    }

    override fun onAdLoaded() {}

}
