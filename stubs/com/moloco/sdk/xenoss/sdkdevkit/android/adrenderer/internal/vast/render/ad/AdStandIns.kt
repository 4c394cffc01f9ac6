// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    companion object {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmField var c: Any? = null
        @JvmField var d: Any? = null
        @JvmField var e: Any? = null
        @JvmField var f: Any? = null
        @JvmField var g: Any? = null
        @JvmField var h: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    @JvmField var a: Any? = null
}

/** The SDK's ad-event flow over [c0], handing each event to [c1]; no ad runs, so it emits nothing. */
open class j_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {}
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class m_2 {
    @JvmField var g: Events = Events()

    /** The ad's event source; [l] is its event flow. */
    open class Events {
        open fun l(): kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.emptyFlow()
    }
}
