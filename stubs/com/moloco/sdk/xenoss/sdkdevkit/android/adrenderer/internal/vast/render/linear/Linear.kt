// Stand-in for the Moloco SDK's linear (video) renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickState

/** Named click positions of a linear ad. */
object LinearPositions {
    @JvmField
    val ctaPosition: Any? = null
}

/** Renders a linear video ad. */
open class LinearRenderer {
    val clickState = ClickState()

    open fun onClick(isCta: Boolean, position: Any?) {
    }
}
