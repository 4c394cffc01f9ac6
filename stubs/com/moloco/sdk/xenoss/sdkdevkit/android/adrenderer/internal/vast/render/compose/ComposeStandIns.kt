// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class y0_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}
