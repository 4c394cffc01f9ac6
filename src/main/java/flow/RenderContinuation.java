/*
 * Continuation for AdViewHolder.emit, carrying input, saved and holder. invokeSuspend puts the
 * resumed value in input and sets the sign bit of label to mark a resumption. It then calls
 * renderer.emit(null, this) and returns its result unchanged.
 */
package flow;

public final class RenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object input;
    public Object saved;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder renderer;
    public com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder holder;

    public RenderContinuation(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder rendererFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.renderer = rendererFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.label |= Integer.MIN_VALUE;
        return this.renderer.emit(null, this);
    }
}
