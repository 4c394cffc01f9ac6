// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.error classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.error

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ErrorHandler(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b_2 {
    open fun a(p0: Any?, p1: Any?): Any? = null
}

/** Stand-in for the SDK's error reporter, which sends errors through its proto service and transport; it sends nothing. */
open class ErrorReporter(@JvmField val c0: Any?, @JvmField val c1: Any?)
