// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Renderer = Renderer()

    /** The ad's renderer and [d] the scope its work runs in. */
    open class Renderer {
        @JvmField var d: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.MainScope()
    }
}
