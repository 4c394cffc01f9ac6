// Stand-in for the Moloco SDK: the com.moloco.sdk.acm.eventprocessing classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.acm.eventprocessing

import kotlinx.coroutines.channels.awaitClose

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EventProcessingLambda(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?) :
    suspend (kotlinx.coroutines.channels.ProducerScope<*>) -> Unit {
    // A callback flow's body that registers nothing: it only waits until the collector goes away.
    override suspend fun invoke(scope: kotlinx.coroutines.channels.ProducerScope<*>) {
        scope.awaitClose()
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    open suspend fun a() {}
}

/** Stand-in for the SDK's suspend block of this name; it does nothing. */
open class d(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?, @JvmField val kind: Int = 0) :
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? = Unit
}
