/*
 * Full-screen callback for one shown interstitial. It stamps show, impression and dismiss times
 * into the manager's timing data. When the ad is dismissed or fails to show, it drops the ad,
 * posts false readiness, starts the next load and then calls onDismiss.
 */
package ads.manager

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialContentCallback(
    val manager: AdManager,
    val activity: FragmentActivity,
    val onDismiss: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        (manager.adTiming.target as AdTimingData).showTs = System.currentTimeMillis()
    }

    override fun onAdImpression() {
        (manager.adTiming.target as AdTimingData).impressionTs = System.currentTimeMillis()
    }

    override fun onAdClicked() {}

    override fun onAdDismissedFullScreenContent() {
        (manager.adTiming.target as AdTimingData).dismissTs = System.currentTimeMillis()
        // interstitialAd must be cleared before loadInterstitial, because loadInterstitial returns
        // without loading while an ad is still held.
        manager.interstitialAd = null
        manager.interstitialReady.postValue(false)
        manager.loadInterstitial(activity)
        onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("AdManager", "showInterstitialAd: Failed to show ad - ${adError.message}")
        manager.interstitialAd = null
        manager.interstitialReady.postValue(false)
        manager.loadInterstitial(activity)
        onDismiss()
    }
}
