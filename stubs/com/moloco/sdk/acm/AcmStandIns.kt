// Stand-in for the Moloco SDK: the com.moloco.sdk.acm classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    companion object {
        @JvmField var eventProcessor: Any? = null
        @JvmField val i: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList()
        @JvmField val j: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList()
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k_2 {
    /** The metrics refresh interval, in seconds. */
    @JvmField var c: Long = 60L
}
