/*
 * Resumption frame for a suspending pipeline step. It stores the resumed value and calls the
 * wrapped function again with itself, so that function can pick up where it suspended.
 */
package ktor.plugin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class DelegateContinuation extends ContinuationImpl {
    public final Function2 $delegate;
    /**
     * Holds the value the step resumed with until the function reads it back.
     */
    public Object result;
    public int label;

    public DelegateContinuation(Function2 pipelineStep, ContinuationImpl continuation) {
        super(continuation);
        this.$delegate = pipelineStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.$delegate.invoke(null, this);
    }
}
