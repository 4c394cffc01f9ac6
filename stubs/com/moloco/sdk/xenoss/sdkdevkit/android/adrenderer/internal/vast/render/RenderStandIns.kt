// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    @JvmField var a: Cache = Cache()

    /** The media cache; [b] its folder. */
    open class Cache {
        @JvmField var b: java.io.File = java.io.File("")
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n_2(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class v_2 {
    @JvmField var a: Any? = null
}
