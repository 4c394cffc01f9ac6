// Stand-in for the Moloco SDK's ad renderers: the state holders the app's shared actions touch; no ad is ever rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow

/** Tracks whether an ad is loading or loaded. */
open class AdLoadController {
    val isLoaded = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
}

/** A renderer that can be closed. */
open class AdRenderer {
    open fun close() {
    }
}

/** The base of the renderers: dismissal state and clean-up. */
open class AdRendererBase {
    val isDismissed = MutableStateFlow(false)

    open fun destroy() {
    }
}

/** Holds the view an ad is drawn in. */
open class AdViewContainer {
    open fun setAdView(view: View?) {
    }

    open fun destroyAdView() {
    }
}

/** A renderer that can be expanded to full screen. */
open class ExpandedRenderer {
    val isExpanded = MutableStateFlow(false)
}
