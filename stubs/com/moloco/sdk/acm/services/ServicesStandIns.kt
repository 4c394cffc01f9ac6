// Stand-in for the Moloco SDK: the com.moloco.sdk.acm.services classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm.services

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    companion object {
        @JvmField var a: Any? = null
        @JvmField var b: MutableList<Any?> = mutableListOf()
        @JvmStatic fun f(p0: Any?): Any? = null
    }
}
