// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Renderer(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a1_2 {
    @JvmField var adShowListener: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b1_2 {
    @JvmField var e: Any? = null
    open fun navigate(p0: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    @JvmField var adView: Any? = null
    @JvmField var g: Any? = null
    @JvmField var i: Any? = null
    @JvmField var l: Any? = null
    @JvmField var watermark: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f0_2 {
    companion object {
        @JvmField val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2`: IntArray = IntArray(0)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i0_2 {
    @JvmField var g: Any? = null
    @JvmField var ordinal: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i_2 {
    open fun destroy(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k0_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class l_2 {
    @JvmField var a: Any? = null
    @JvmField var c: Any? = null
    @JvmField var l: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class m_2 {
    @JvmField var adShowListener: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n0_2 {
    open fun emit(p0: Any?, p1: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n_2 {
    @JvmField var h: Any? = null
    open fun updateState(p0: Any?, p1: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class o0_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class p0_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class s_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class z0 {
    @JvmField var d_3: Any? = null
}
