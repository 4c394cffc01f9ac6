// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k_2 {
    open fun a(p0: Any?): Any? = null
}
