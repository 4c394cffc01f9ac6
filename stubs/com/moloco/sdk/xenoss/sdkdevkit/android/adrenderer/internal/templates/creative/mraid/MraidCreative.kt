// Stand-in for the Moloco SDK's MRAID creative.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidForceOrientation
import kotlinx.coroutines.flow.MutableStateFlow

/** An MRAID creative and the orientation it asks for. */
open class MraidCreative {
    val orientationProperties = MutableStateFlow(OrientationProperties())

    open fun onDisplayed() {
    }

    /** The creative's orientation request. */
    data class OrientationProperties(
        val allowOrientationChange: Boolean = true,
        val forceOrientation: MraidForceOrientation = MraidForceOrientation.NONE,
    )
}
