// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f {
    @JvmField var d: kotlinx.coroutines.Job? = null
    @JvmField var e_3: Int = 0
    @JvmField var v: Any? = null
    @JvmField var w: f = this
    open fun a(p0: Any?): Any? = null
}
