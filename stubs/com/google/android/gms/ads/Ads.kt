// Stand-in for the Google Mobile Ads SDK: no ad can be had, so every load reports "no fill" and nothing is shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Why an ad could not be loaded or shown. */
open class AdError(val code: Int, val message: String, val domain: String)

/** Why an ad could not be loaded. */
open class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** The answer to every load: no ad was available. */
        internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")

        /** Hands the no-fill answer to [report] on the main thread, after the load call returns, as the SDK answers loads. */
        internal fun postNoFill(report: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { report(noFill()) }
        }
    }
}

/** Hears what happens to an ad that is loaded with an [AdLoader]. */
abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {
    }

    open fun onAdLoaded() {
    }
}

/** A request for an ad. */
class AdRequest private constructor() {
    /** Builds a request with the defaults. */
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

/** What an ad earned. */
class AdValue(val valueMicros: Long, val currencyCode: String)

/** Told when an ad earned money. */
fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

/** Hears what happens to a full-screen ad while it is shown. */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {
    }

    open fun onAdImpression() {
    }

    open fun onAdClicked() {
    }

    open fun onAdDismissedFullScreenContent() {
    }

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }
}

/** Options for the video of an ad. */
class VideoOptions private constructor() {
    /** Builds the default options. */
    class Builder {
        fun build(): VideoOptions = VideoOptions()
    }
}

/** The SDK's entry point. */
object MobileAds {
    /** There are no mediation adapters to start, so the listener is told at once that start-up is complete. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus(emptyMap()))
    }
}

/** Loads native ads for an ad unit; none is ever available. */
class AdLoader private constructor(private val adListener: AdListener?) {

    /** Asks for a native ad; the ad listener is told there was no fill. */
    fun loadAd(request: AdRequest) {
        val listener = adListener ?: return
        LoadAdError.postNoFill { listener.onAdFailedToLoad(it) }
    }

    /** Collects what a native-ad load needs. */
    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
