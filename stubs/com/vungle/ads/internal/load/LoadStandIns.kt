// Stand-in for the Vungle SDK: the com.vungle.ads.internal.load classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.vungle.ads.internal.load

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class BaseAdLoader

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class `BaseAdLoader$assetDownloadListener$1` {
    companion object {
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class DefaultAdLoader

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class `DefaultAdLoader$fetchAdMetadata$1` {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}
