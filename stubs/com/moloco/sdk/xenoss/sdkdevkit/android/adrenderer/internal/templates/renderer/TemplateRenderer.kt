// Stand-in for the Moloco SDK's template ad web view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.content.Context
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.OrientationState
import kotlinx.coroutines.flow.MutableStateFlow

/** The web view a template ad is drawn in, with the orientation the ad asks for. */
open class TemplateRenderer(context: Context) : WebView(context) {
    val orientationState = MutableStateFlow(OrientationState())
}
