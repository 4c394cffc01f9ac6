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
    @JvmField var a: Any? = null
    @JvmField var adapter: Any? = null
    @JvmField var onResult: Any? = null
    @JvmField var viewModel: Any? = null
    open fun callback(p0: Any?): Any? = null
    open fun dismiss(): Any? = null
    open fun invoke(): Any? = null
    companion object {
        @JvmStatic fun c(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class SoundImageView {
    @JvmField var a: Any? = null
    @JvmField var adapter: Any? = null
    @JvmField var onResult: Any? = null
    @JvmField var viewModel: Any? = null
    open fun callback(p0: Any?): Any? = null
    open fun dismiss(): Any? = null
    open fun invoke(): Any? = null
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}
