/*
 * Continuation for the owner flow's collect. invokeSuspend records the resumed value and sets
 * label's sign bit to mark a resumption. It then re-enters owner.collect with a null collector and
 * this continuation. iterator and collector are left for that call to use.
 */
package flow;

import java.util.Iterator;

public final class ChannelFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.Flow owner;
    public Iterator iterator;
    public Emitter collector;

    public ChannelFlowContinuation(kotlinx.coroutines.flow.Flow channelFlowImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = channelFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
