// Stand-in for the Moloco SDK's static ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

/** Renders a static ad; none is shown, so closing does nothing. */
open class StaticRenderer {
    open fun onClose() {
    }
}
