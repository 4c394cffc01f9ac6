// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e {
    @JvmField var adShowListener: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
interface g_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
interface i_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j_2 {
    open fun c(p0: Any?, p1: Any?): Any? = null
    open fun g(p0: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class r_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class u_2 {
    open fun a(p0: Any?): Any? = null
}
