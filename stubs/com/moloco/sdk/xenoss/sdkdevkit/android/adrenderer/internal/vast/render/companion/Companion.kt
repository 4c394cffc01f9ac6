// Stand-in for the Moloco SDK's companion ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickState

/** What a companion ad reports. */
sealed class CompanionEvent {
    object Click : CompanionEvent()
}

/** Renders a companion ad: its model, click tracking and events. */
open class CompanionRenderer {
    val model = Model()
    val clickTracker = ClickTracker()
    val urlOpener: ClickState.UrlOpener = ClickState.UrlOpener { }

    open fun onEvent(event: CompanionEvent) {
    }

    /** The companion's content. */
    open class Model {
        open val clickThroughUrl: String? = null
    }

    /** Reports clicks. */
    open class ClickTracker {
        open fun trackClick(position: Any?) {
        }
    }
}
