// Stand-in for the Moloco SDK: the com.moloco.sdk.internal classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EncryptedWrapper(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class SdkInstance

/** A failed parse and its error. */
class b0_2(@JvmField val a: Any?) : d0_2()

/** Waits until a view is attached, then hands it to the SDK's listener once. */
open class b_2(
    private val watched: android.view.View,
    private val listener: c_2,
    private val view: android.view.View,
) : android.view.View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: android.view.View) {
        watched.removeOnAttachStateChangeListener(this)
        c_2.a(listener, view)
    }

    override fun onViewDetachedFromWindow(v: android.view.View) {
    }
}

/** A parsed bid. */
class c0_2(@JvmField val a: Any?) : d0_2()

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    open fun d(): Any? = null
}

/** The outcome of parsing a bid response: [c0_2] with the bid or [b0_2] with the error. */
sealed class d0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f0_2 {
    companion object {
        @JvmField val a: Lazy<e0_2> = lazy { e0_2() }
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k_2 {
    open fun invoke(p0: Any?, p1: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class l_2 {
    companion object {
        @JvmField val a: Lazy<Any?> = lazyOf(null)
        @JvmStatic fun d(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class m_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n_2 {
    companion object {
        @JvmField val a: Lazy<m_2> = lazy { m_2() }
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class u_2
