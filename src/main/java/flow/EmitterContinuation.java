package flow;

public final class EmitterContinuation extends suspending.Continuation {
    public int label;
    public Object result;
    public final UrlHolder emitter;
    public Object saved;
    public UrlHolder holder;

    public EmitterContinuation(UrlHolder emitter, coroutines.Continuation continuation) {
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
