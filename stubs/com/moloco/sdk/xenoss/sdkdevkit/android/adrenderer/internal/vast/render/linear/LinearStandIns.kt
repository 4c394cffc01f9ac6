// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f {
    @JvmField var d: kotlinx.coroutines.Job? = null
    @JvmField var e_3: Int = 0
    @JvmField var v: State = State()
    @JvmField var w: f = this
    open fun a(p0: Any?): Any? = null

    /** The player's state; [j] its shown buttons. */
    open class State {
        @JvmField var j: Buttons = Buttons()
    }

    /** The shown buttons: [a] the types shown, [a] (fun) records one. */
    open class Buttons {
        @JvmField var a: MutableSet<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2> = mutableSetOf()
        open fun a(button: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) {}
    }
}
