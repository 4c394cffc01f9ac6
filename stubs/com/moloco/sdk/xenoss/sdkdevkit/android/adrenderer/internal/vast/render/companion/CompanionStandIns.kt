// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g_2 {
    @JvmField var i: Any? = null
}

/** A companion's state source: [l] its current state and [reset] back to the start. */
interface h_2 {
    fun l(): kotlinx.coroutines.flow.StateFlow<Any?>
    fun reset()
}
