// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    @JvmField var c: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    @JvmField var a: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e {
    @JvmField var ordinal: Any? = null
}
