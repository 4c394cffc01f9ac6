// Stand-in for the AppLovin SDK: the com.applovin.mediation.nativeAds classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.applovin.mediation.nativeAds

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MaxNativeAd {
    @JvmField var a: Any? = null
    @JvmField var adapter: Any? = null
    @JvmField var onResult: Any? = null
    @JvmField var viewModel: Any? = null
    open fun callback(p0: Any?): Any? = null
    open fun dismiss(): Any? = null
    open fun invoke(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MaxNativeAdView {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}
