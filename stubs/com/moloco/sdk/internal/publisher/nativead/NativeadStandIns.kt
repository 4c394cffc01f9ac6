// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.publisher.nativead classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.publisher.nativead

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MediaDownloader {
    companion object {
        @JvmStatic fun downloadMedia(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
        @JvmStatic fun streamMedia(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class NativeAdPublisher(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class o_2(@JvmField val c0: Any?, @JvmField val c1: Any?) {
    @JvmField var c: Any? = null
    @JvmField var d_3: Any? = null
    open fun v(p0: Any?): Any? = null
}
