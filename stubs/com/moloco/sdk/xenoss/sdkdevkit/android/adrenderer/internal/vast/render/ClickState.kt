// Stand-in for the Moloco SDK's click handling of a rendered ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

/** Where a click leads and who hears it; no ad is shown, so there is nowhere to go. */
open class ClickState {
    open val clickThroughUrl: String? = null
    open val onClickThrough: (() -> Unit)? = null
    open val onDismiss: (() -> Unit)? = null
    open val urlOpener: UrlOpener = UrlOpener { }

    /** Opens a click-through address. */
    fun interface UrlOpener {
        fun open(url: String)
    }
}
