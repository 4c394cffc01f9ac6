/*
 * Continuation for n_2's collect. On resume it stores the result and sets the sign bit of label to
 * mark a resumption. It then re-enters collect with a null collector and this object, returning
 * whatever collect returns.
 */
package flow;

public final class ChannelCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Object saved;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2 source;

    public ChannelCollectContinuation(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2 mraidflow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = mraidflow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
