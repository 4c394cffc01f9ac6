/*
 * Continuation for BuiltFlow.collectTo. It stores the resumed value, sets label's sign bit and
 * calls owner.collectTo(null, this); holder is a field for a producer scope.
 */
package flow;

public final class StateFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final BuiltFlow owner;
    public kotlinx.coroutines.channels.ProducerScope holder;
    public Object result;

    public StateFlowContinuation(BuiltFlow channelType, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = channelType;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectTo(null, this);
    }
}
