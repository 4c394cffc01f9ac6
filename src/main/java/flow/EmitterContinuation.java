/*
 * Resumes a FlowCollector's emit. invokeSuspend saves the incoming value as result and ORs
 * Integer.MIN_VALUE into label to mark a resumption. It then returns whatever emitter.emit(null,
 * this) returns; saved and holder are extra slots.
 */
package flow;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.FlowCollector emitter;
    public Object saved;
    public kotlinx.coroutines.flow.FlowCollector holder;

    public EmitterContinuation(kotlinx.coroutines.flow.FlowCollector emitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
