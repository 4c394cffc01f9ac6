/*
 * Continuation for TransformSource.collect. On resume it saves the value in result, flags label
 * with the sign bit and re-enters source.collect with a null emitter and itself. holder keeps an
 * AdViewHolder.
 */
package flow;

public final class TransformContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TransformSource source;
    public com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder holder;

    public TransformContinuation(TransformSource source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
