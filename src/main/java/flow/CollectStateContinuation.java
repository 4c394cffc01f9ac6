/*
 * Continuation for collecting the StateFlow owner2, with fields for the collector, job, slot and
 * values. invokeSuspend stores the input, sets label's sign bit and re-enters owner2.collect(null,
 * this). It always returns COROUTINE_SUSPENDED, whatever that call returned.
 */
package flow;

import intrinsics.CoroutineSuspendMarker;

public final class CollectStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Emitter collector;
    public kotlinx.coroutines.Job flowRef;
    public Object input;
    public int label;
    public final kotlinx.coroutines.flow.StateFlow owner2;
    public kotlinx.coroutines.flow.StateFlow holder;
    public ReferenceSlot slot;
    public Object first;

    public CollectStateContinuation(kotlinx.coroutines.flow.StateFlow rendererLambda, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner2 = rendererLambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        this.owner2.collect(null, this);
        return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
    }
}
