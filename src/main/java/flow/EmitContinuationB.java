/*
 * Frame for a suspended FlowCollector.emit, with holder and saved as extra slots. invokeSuspend
 * stores input, sets label's sign bit and re-enters emitter.emit with a null value and this
 * continuation.
 */
package flow;

public final class EmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector holder;
    public Object input;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector emitter;
    public Object saved;

    public EmitContinuationB(kotlinx.coroutines.flow.FlowCollector emitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
