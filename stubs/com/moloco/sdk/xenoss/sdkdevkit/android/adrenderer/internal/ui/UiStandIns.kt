// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

/** A screen that opens links through [a]. */
abstract class g_2 {
    abstract val a: LinkOpener

    /** Opens a link. */
    interface LinkOpener {
        fun a(url: String)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class q_2 {
    open fun a(p0: Any?): Any? = null
}
