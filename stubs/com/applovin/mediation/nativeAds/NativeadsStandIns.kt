// Stand-in for the AppLovin SDK: the com.applovin.mediation.nativeAds classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.applovin.mediation.nativeAds

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MaxNativeAd

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MaxNativeAdView {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}
