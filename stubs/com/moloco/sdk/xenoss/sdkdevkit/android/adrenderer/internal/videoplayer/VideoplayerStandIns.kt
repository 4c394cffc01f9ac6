// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    @JvmField var a: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    open fun c(p0: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var o: Any? = null
    @JvmField var u: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i_2 {
    open fun pause(): Any? = null
    open fun play(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k_2 {
    @JvmField var d: Any? = null
}
