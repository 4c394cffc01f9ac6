// Stand-in for the Moloco SDK's ad orientation values.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation

/** The orientation an ad is shown in. */
sealed class Orientation {
    object Portrait : Orientation()
    object Landscape : Orientation()
    object None : Orientation()
}

/** The orientation an ad asks for and whether it may change. */
data class OrientationState(
    val orientation: Orientation = Orientation.None,
    val allowOrientationChange: Boolean = true,
)
