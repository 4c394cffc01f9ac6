@file:Suppress("UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.internal.services.analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/**
 * A wait run as a suspend block under a time limit: kind 3, the only kind in use, returns the
 * value of the deferred signal once it completes. The time limit itself is applied by the caller.
 */
class a_2(
    val timeoutMillis: Long,
    val signal: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    private val body: suspend () -> Any? = { (signal as Deferred<Any?>).await() }

    /** Runs the block for a coroutine; p2 is its continuation. */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}
