/*
 * Continuation for AdViewHolder.emitStartOnce. It saves the resumed value and marks label with its
 * sign bit. It then calls emitStartOnce again, passing 0 in place of the original argument and
 * itself as the continuation.
 */
package flow;

public final class RendererContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder renderer;

    public RendererContinuation(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder rendererFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.renderer = rendererFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.renderer.emitStartOnce(0, this);
    }
}
