// Stand-in for the Moloco SDK: the com.moloco.sdk.internal classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EncryptedWrapper(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class SdkInstance

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b0_2(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c0_2(@JvmField val c0: Any?)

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

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e0_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f0_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k_2 {
    open fun invoke(p0: Any?, p1: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class l_2 {
    companion object {
        @JvmField var a: Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class m_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class u_2
