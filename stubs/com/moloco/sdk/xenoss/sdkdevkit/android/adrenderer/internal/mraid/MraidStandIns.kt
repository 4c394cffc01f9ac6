// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class MraidActivity {
    @JvmField var f_2 = Installer()

    /** The activity's install-page opener; d() hears the return from the store and does nothing here. */
    open class Installer {
        open fun d() {}
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d0_2 {
    @JvmField var a: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f0_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** An MRAID event flow built over [c0]; no ad runs, so it emits nothing. */
open class n_2(@JvmField val c0: Any?, @JvmField val c1: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {}
}

/** The MRAID bridge: its scope and the in-ad installer. */
abstract class o_2 {
    abstract val b: kotlinx.coroutines.CoroutineScope
    abstract val d: Installer?

    /** Opens an install page. */
    interface Installer {
        fun a(url: String)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class p_2 {
    object ClickThrough
}
