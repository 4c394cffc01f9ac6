// Stand-in for the Moloco SDK: the com.moloco.sdk.acm.db classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm.db

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j_2 {
    /** Runs the DAO's work in the given continuation. */
    open fun a(continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}
