// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.publisher classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.publisher

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c1_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** An ad holder: [b] is the ad unit id. */
open class d {
    @JvmField var b: String = ""
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e {
    open fun onRewardedVideoCompleted(p0: Any?): Any? = null
}

/** Hears a shown ad's clicks and visibility. */
interface h1_2 {
    fun onAdShowSuccess(molocoAd: com.moloco.sdk.publisher.MolocoAd)

    fun onAdClicked(molocoAd: com.moloco.sdk.publisher.MolocoAd)

    fun onAdHidden(molocoAd: com.moloco.sdk.publisher.MolocoAd)
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i1_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?, @JvmField val c4: Any?, @JvmField val c5: Any?, @JvmField val c6: Any?, @JvmField val c7: Any?, @JvmField val c8: Any?, @JvmField val c9: Any?, @JvmField val c10: Any?) {
    open fun a(): Any? = null
    open fun b(p0: Any?): Any? = null
    open fun onAdClicked(p0: Any?): Any? = null
    open fun onAdHidden(p0: Any?): Any? = null
    open fun onAdShowSuccess(p0: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class o0_2 {
    @JvmField var r = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2()
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class w0_2 {
    open fun a(p0: Any?): Any? = null
    open fun b(): Any? = null
    open fun c(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class x0_2 {
    @JvmField var a: Listeners = Listeners()
    @JvmField var b: RewardListener? = null

    open fun a(p0: Any?): Any? = null
    open fun b(): Any? = null

    /** The ad's listeners; [t] hears the skip button shown. */
    open class Listeners {
        @JvmField var t: (() -> Unit)? = null
    }

    /** Hears the reward being granted. */
    interface RewardListener {
        fun a()
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class y0_2
