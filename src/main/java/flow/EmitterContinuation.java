package flow;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UrlHolder emitter;
    public Object saved;
    public UrlHolder holder;

    public EmitterContinuation(UrlHolder emitter, kotlin.coroutines.Continuation continuation) {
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
