// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MediaDefaults {
    companion object {
        @JvmField var defaultValue = MediaManager()
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MediaFileLoader(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MediaManager

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MediaPipeline(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?)
