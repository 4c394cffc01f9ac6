// Stand-in for the Moloco SDK: the com.moloco.sdk.acm.eventprocessing classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm.eventprocessing

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EventProcessingLambda(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    open suspend fun a() {}
}

/** Stand-in for the SDK's suspend block of this name; it does nothing. */
open class d(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val kind: Int = 0) :
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? = Unit
}
