// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f {
    @JvmField var d: Any? = null
    @JvmField var e_3: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
    open fun a(p0: Any?): Any? = null
}
