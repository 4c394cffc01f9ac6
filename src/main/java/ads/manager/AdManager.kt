/*
 * Loads and shows one interstitial and one native ad, and never starts a second request of a kind
 * while one is in flight. Each load method keeps an ad it already holds; otherwise it sets a
 * loading flag, posts false readiness and hands SDK callbacks that clear the flag and either store
 * the ad or schedule a retry. adTiming holds the AdTimingData that the load and full-screen
 * callbacks stamp. showInterstitial installs InterstitialContentCallback, which drops the shown ad
 * and starts the next load.
 */
package ads.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.main.MainActivityAdCallback
import app.media.DispatchHolder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.UUID

class AdManager : BaseAdManager() {

    /**
     * NativeAdLoadListener.onPaidEvent invokes this with the ad value and nativeAdUnitId. While it
     * is null, paid events are not forwarded.
     */
    var paidEventCallback: MainActivityAdCallback? = null
    var interstitialAd: InterstitialAd? = null
    var nativeAd: NativeAd? = null
    /**
     * Main-looper handler that the load-failure callbacks use to post their 2000 ms delayed retry.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Every reader casts target to AdTimingData, so it must hold one or the cast throws.
     */
    val adTiming = DispatchHolder(1)
    var pendingCallback: MainActivityAdCallback? = null

    override fun loadInterstitial(activity: Activity) {
        // An ad already held counts as loaded: readiness is re-posted as true only if it is not
        // already true, and no request is made.
        if (interstitialAd != null) {
            if (interstitialReady.value != true) interstitialReady.postValue(true)
            return
        }
        // The flag is cleared by InterstitialLoadCallback on both success and failure.
        if (interstitialLoading) return

        val callId = UUID.randomUUID().toString()

        interstitialLoading = true
        interstitialAd = null
        interstitialReady.postValue(false)

        // Reset timing data for the new load
        val timing = adTiming.target as AdTimingData
        timing.loadStartTs = null
        timing.loadedTs = null
        timing.showTs = null
        timing.impressionTs = null
        timing.dismissTs = null
        timing.paidCount = 0
        timing.lastPaidTs = null

        val adRequest = AdRequest.Builder().build()
        // showInterstitial sets useAltAdUnit to true and initializeSdk resets it, so loads after
        // the first show use testAdUnitId until the SDK is started again.
        val targetUnitId = if (useAltAdUnit) testAdUnitId else adUnitId
        (adTiming.target as AdTimingData).loadStartTs = System.currentTimeMillis()

        // The callback receives the unit id actually requested, which it passes to the paid-event
        // listener it sets, and the activity it needs for a retry.
        InterstitialAd.load(
            activity,
            targetUnitId,
            adRequest,
            InterstitialLoadCallback(this, targetUnitId, activity)
        )
    }

    override fun loadNative(activity: Activity) {
        if (nativeAd != null) {
            if (nativeReady.value != true) nativeReady.postValue(true)
            return
        }
        if (nativeLoading) return

        val callId = UUID.randomUUID().toString()

        nativeLoading = true
        nativeAd = null
        nativeReady.postValue(false)

        // NativeAdLoadListener stores the loaded ad, while NativeAdErrorListener handles failures
        // and retries. The error listener's onAdLoaded does nothing.
        val loader = AdLoader.Builder(activity, nativeAdUnitId)
            .forNativeAd(NativeAdLoadListener(this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().build())
                    .build()
            )
            .withAdListener(NativeAdErrorListener(this, activity))
            .build()

        loader.loadAd(AdRequest.Builder().build())
    }

    fun showInterstitial(activity: FragmentActivity, onDismiss: () -> Unit) {
        useAltAdUnit = true

        val ad = interstitialAd
        if (ad != null) {
            ad.fullScreenContentCallback = InterstitialContentCallback(this, activity, onDismiss)
            ad.show(activity)
        } else {
            loadInterstitial(activity)
            onDismiss()
        }
    }

    /**
     * Loads the interstitial first, then the native ad.
     */
    fun prepareAds(activity: Activity) {
        loadInterstitial(activity)
        loadNative(activity)
    }

    /**
     * Drops the held ads and starts the SDK again, whose ready callback loads new ones.
     */
    fun refreshAds(activity: Activity) {
        initializeSdk(activity)
    }

}
