/*
 * Resumption frame that records the resumed value and re-enters InterceptorRunner.run with itself
 * as the continuation.
 */
package ktor.plugin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import values.UnitValue;

public final class InterceptContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public InterceptContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        InterceptorRunner.run(null, null, null, this);
        // run's return value is ignored, and this frame always completes with Unit.
        return UnitValue.INSTANCE;
    }
}
