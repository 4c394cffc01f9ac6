package ktor.plugin

import ee.ValueCallback
import kc.PipelineContext
import pd.UnitValue
import ud.Continuation
import vd.CoroutineSuspendMarker

/**
 * A bound reference to PipelineContext.proceed. The receiver stored by the base class is cast back
 * to PipelineContext when called.
 */
class ProceedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), ValueCallback {

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation
        val result = (a as PipelineContext).proceed(continuation)

        // The suspension marker is passed through so the caller suspends. A finished result is
        // reduced to Unit.
        if (result === CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return UnitValue.INSTANCE
    }
}
