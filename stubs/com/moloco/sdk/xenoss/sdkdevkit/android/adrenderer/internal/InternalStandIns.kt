// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Renderer(@JvmField val c0: Any?)

/** A banner renderer. */
open class a1_2 : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e()

/** The controller of an MRAID ad and its bridge. */
abstract class b1_2 {
    lateinit var e: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o_2

    abstract fun navigate(url: Any?)
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    @JvmField var adView: Any? = null
    @JvmField var g: Any? = null
    @JvmField var i: Any? = null
    lateinit var l: LayoutFactory
    @JvmField var watermark: Any? = null

    /** Builds the banner's ad layout. */
    interface LayoutFactory {
        fun createAdLayout(content: Any?, size: Any?): Any?
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f0_2 {
    companion object {
        @JvmField val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2`: IntArray = IntArray(0)
    }
}

/** An ad response and its creative type [g], null when unknown. */
abstract class i0_2 {
    abstract val g: Enum<*>?
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i_2 {
    open fun destroy(): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k0_2 {
    companion object {
        @JvmField val a: CharArray = "0123456789abcdef".toCharArray()
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class l_2 {
    @JvmField var a: Request = Request()
    @JvmField var c: Loader = Loader()
    @JvmField var l: Any? = null

    /** The ad request: [a] its payload and [d] its identity, whose [Identity.b] is the mtid. */
    open class Request {
        @JvmField var a: Any? = null
        @JvmField var d: Identity = Identity()
    }

    /** The identity of an ad request. */
    open class Identity {
        @JvmField var b: String? = null
    }

    /** Stand-in for the SDK's ad loader; it loads nothing. */
    open class Loader {
        open suspend fun i(p0: Any?, p1: String, p2: Boolean): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class m_2 {
    @JvmField var adShowListener: Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n0_2 {
    open fun emit(p0: Any?, p1: Any?): Any? = null
}

/** A VAST ad's view and its state holder [h]. */
abstract class n_2 {
    abstract val h: StateHolder

    /** Updates the ad's shown state. */
    interface StateHolder {
        fun updateState(state: Any?, shown: Boolean)
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class o0_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val c3: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class p0_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** A view attach listener of the ad renderer; it does nothing here. */
open class s_2 : android.view.View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: android.view.View) {}
    override fun onViewDetachedFromWindow(v: android.view.View) {}
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class z0 {
    @JvmField var d_3: Any? = null
}
