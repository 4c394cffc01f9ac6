// Stand-in for the Moloco SDK's MRAID controller: the actions and orientation values the app's shared actions use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** What an MRAID creative asks the controller to do. */
sealed class MraidAction {
    object SkipOrClose : MraidAction()
}

/** The orientation an MRAID creative forces. */
enum class MraidForceOrientation {
    PORTRAIT,
    LANDSCAPE,
    NONE,
}

/** Runs MRAID actions for a creative; with no creative shown there is nothing to act on. */
open class MraidController {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    open val inlineInstallController: InlineInstallController? = null

    open suspend fun handleAction(action: MraidAction) {
    }

    /** The in-ad install screen. */
    interface InlineInstallController {
        fun dismiss(reason: String)
    }
}
