// Stand-in for the Moloco SDK's DEC (end card) renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickState

/** Renders a DEC end card. */
open class DecRenderer {
    val clickState = ClickState()
}
