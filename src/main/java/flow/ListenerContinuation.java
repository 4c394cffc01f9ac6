/*
 * Resumable frame for m_2's emit. The incoming result is stored and label's sign bit is set to
 * flag the resumption. emit is then re-entered with a null value and this continuation, returning
 * whatever it returns.
 */
package flow;

public final class ListenerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m_2 target;

    public ListenerContinuation(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m_2 listenerTarget, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.target = listenerTarget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
