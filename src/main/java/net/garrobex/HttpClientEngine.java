/*
 * Base for HTTP client engines that serve as their own coroutine scope. ClientLazyFactory builds
 * the dispatcher and the coroutine context lazily on first use, and building the context pulls in
 * the dispatcher. close runs its body at most once and completes the context's job. Calling close
 * on an engine whose context was never used therefore creates that context first.
 */
package net.garrobex;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public abstract class HttpClientEngine implements HttpClientCloseable {
    // looks up the "closed" field by name
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(HttpClientEngine.class, "closed");
    public final Lazy dispatcherLazy;
    public final Lazy coroutineContextLazy;

    public HttpClientEngine() {
        this.dispatcherLazy = LazyKt.lazy(new ClientLazyFactory(this, 0));
        this.coroutineContextLazy = LazyKt.lazy(new ClientLazyFactory(this, 1));
    }

    @Override
    public final void close() {
        // compareAndSet from 0 to 1 lets only the first close through; later calls return at once.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            CoroutineContext.Element element = this.getCoroutineContext().get(Job.Key);
            CompletableJob job;
            // If Job.Key maps to no CompletableJob, close just sets the flag.
            if (element instanceof CompletableJob) {
                job = (CompletableJob) element;
            }
            else {
                job = null;
            }
            if (job != null) {
                // complete lets the job finish once its children are done, rather than cancelling
                // them.
                job.complete();
                return;
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.coroutineContextLazy.getValue();
    }

    @NotNull
    private volatile int closed = 0;
}
