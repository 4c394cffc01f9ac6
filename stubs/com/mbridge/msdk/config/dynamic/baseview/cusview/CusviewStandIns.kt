// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.dynamic.baseview.cusview classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.dynamic.baseview.cusview

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class FeedBackLinerLayout {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MoreOfferContainerView {
    companion object {
        @JvmStatic fun c(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class SoundImageView {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}
