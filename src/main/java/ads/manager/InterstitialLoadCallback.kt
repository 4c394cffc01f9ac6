/*
 * Receives the outcome of one interstitial load and updates the AdManager's loading flag, held ad,
 * readiness and retry count.
 */
package ads.manager

import android.app.Activity
import android.util.Log
import androidx.media3.exoplayer.analytics.a_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    val manager: AdManager,
    val adUnitId: String,
    val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        (manager.adTiming.target as AdTimingData).loadedTs = System.currentTimeMillis()
        // The flag is cleared first in both outcomes so that the next loadInterstitial is not
        // stopped by the loading guard.
        manager.interstitialLoading = false
        ad.setOnPaidEventListener(a_2(22, manager, adUnitId))
        manager.interstitialAd = ad
        manager.interstitialReady.postValue(true)
        // A success resets the counter so that a later failure may retry again.
        manager.interstitialRetryCount = 0
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("AdManager", "loadInterstitialAd: FAILED [${error.code}] ${error.message}")
        manager.interstitialLoading = false
        manager.interstitialAd = null
        manager.interstitialReady.postValue(false)

        // Allows one retry per run of failures. A count of 0 schedules a reload after 2000 ms and
        // becomes 1, and a second consecutive failure finds 1 and schedules nothing.
        if (manager.interstitialRetryCount < 1) {
            manager.interstitialRetryCount++
            manager.handler.postDelayed({ manager.loadInterstitial(activity) }, 2_000L)
        } else {
            manager.interstitialReady.postValue(false)
            manager.interstitialReady.postValue(false)
        }
    }
}
