/*
 * Function reference bound to a pipeline context. When invoked with a continuation, it runs that
 * pipeline's proceed() and returns the suspension marker if proceed suspends, or Unit otherwise;
 * proceed's own result is dropped.
 */
package ktor.plugin

import functions.ValueCallback
import io.ktor.util.pipeline.PipelineContext
import stdlib.UnitValue
import kotlin.coroutines.Continuation
import intrinsics.CoroutineSuspendMarker
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProceedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ValueCallback {

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<Any?>
        val result = (suspend { (receiver as PipelineContext<*, *>).proceed() }).startCoroutineUninterceptedOrReturn(continuation)

        // The marker must pass through so that the caller suspends too.
        if (result === CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitValue.INSTANCE
    }
}
