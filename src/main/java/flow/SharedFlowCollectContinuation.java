/*
 * Continuation for collecting a SharedFlowImpl; collector keeps the SharedFlowSlot field.
 * invokeSuspend stores the result, sets label's sign bit and re-enters upstream.collect with a
 * null collector and this continuation.
 */
package flow;

public final class SharedFlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.SharedFlowSlot collector;
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.SharedFlowImpl upstream;

    public SharedFlowCollectContinuation(kotlinx.coroutines.flow.SharedFlowImpl upstream, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.upstream.collect(null, this);
    }
}
