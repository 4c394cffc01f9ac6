// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class FullscreenWebviewActivity {
    companion object {
        @JvmField var b: Any? = null

        /** Closes the full-screen ad being shown; none is ever shown, so there is nothing to close. */
        fun a() {}
    }
}
