// Stand-in for the Google Mobile Ads SDK's interstitial ads: none can be loaded.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

/** A loaded full-screen ad; the stand-in never loads one. */
abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract fun show(activity: Activity)

    companion object {
        /** Asks for an interstitial; the callback is told there was no fill. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            LoadAdError.postNoFill { callback.onAdFailedToLoad(it) }
        }
    }
}

/** Told whether an interstitial loaded. */
abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}
