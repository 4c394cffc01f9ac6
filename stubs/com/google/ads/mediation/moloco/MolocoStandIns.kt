// Stand-in for the Moloco mediation adapter for Google Mobile Ads: the com.google.ads.mediation.moloco classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.google.ads.mediation.moloco

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MolocoInterstitialAd {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MolocoNativeAd {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MolocoRewardedAd {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}
