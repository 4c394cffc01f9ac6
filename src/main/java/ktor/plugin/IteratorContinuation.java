/*
 * Resumption frame for InterceptorRunner.runIterator. Its iterator, source response and label
 * survive a suspension so the loop can resume, and the resumed value is stored before the runner
 * is re-entered with this frame.
 */
package ktor.plugin;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public HttpResponse source;
    public Object value;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // High bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return InterceptorRunner.runIterator(null, null, this);
    }
}
