// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/** A renderer and the listener told how its ad shows. */
open class e {
    @JvmField var adShowListener: r_2? = null
}

/** Hears a fullscreen ad's lifecycle: a() shown, a(error) failed to show, e(error) failed to load. */
interface g_2 {
    fun a()

    fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)

    fun e(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2)
}

/** Hears that an ad closed. */
interface i_2 {
    fun b()
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j_2 {
    open fun c(p0: Any?, p1: Any?): Any? = null
    open fun g(p0: Any?): Any? = null
}

/** Told how a shown ad went: a(true) shown, a(false) not shown, b() clicked, a(error) failed. */
interface r_2 {
    fun a(shown: Boolean)

    fun a(error: Any?)

    fun b()
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class u_2 {
    open fun a(p0: Any?): Any? = null
}
