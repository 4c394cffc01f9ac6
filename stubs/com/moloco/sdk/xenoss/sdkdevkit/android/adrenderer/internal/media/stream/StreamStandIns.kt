// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g_2 {
    @JvmField var b: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class h_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}
