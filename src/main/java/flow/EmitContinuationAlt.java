/*
 * A resumable emit frame for n0_2. The resumed value goes into result and label gains its sign bit
 * as the resumption mark. emit is then called again with null and this object, and its result is
 * returned.
 */
package flow;

public final class EmitContinuationAlt extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0_2 target;

    public EmitContinuationAlt(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0_2 m0_2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.target = m0_2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
