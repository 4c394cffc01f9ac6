// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.ortb classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.ortb

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    @JvmField var a: Any? = null
    open fun decodeFromString(p0: Any?, p1: Any?): Any? = null
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class f {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}
