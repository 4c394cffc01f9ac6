/*
 * Continuation for FlowBuilders.collectInternal. On resume it keeps the value, sets label's sign
 * bit and re-enters collectInternal with null arguments and itself. It then always reports
 * COROUTINE_SUSPENDED.
 */
package flow;

import intrinsics.CoroutineSuspendMarker;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object saved;
    public int label;
    public Object result;

    public FlowCollectContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        FlowBuilders.collectInternal(null, null, null, this);
        return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
    }
}
