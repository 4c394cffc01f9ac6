// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    @JvmField var e: Any? = null
}
