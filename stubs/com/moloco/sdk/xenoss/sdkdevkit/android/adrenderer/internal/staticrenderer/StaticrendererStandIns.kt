// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    @JvmField var d: State = State()

    /** The renderer's state flows [e] and [i]. */
    open class State {
        @JvmField val e = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
        @JvmField val i = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    }

    @JvmField var e: Any? = null
    @JvmField var i: Any? = null
}
