// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class g_2 {
    @JvmField var a: Any? = null
    @JvmField var adapter: Any? = null
    @JvmField var onResult: Any? = null
    @JvmField var viewModel: Any? = null
    open fun callback(p0: Any?): Any? = null
    open fun dismiss(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class q_2 {
    open fun a(p0: Any?): Any? = null
}
