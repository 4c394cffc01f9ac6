package net.garrobex;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

import app.util.AppInitializer;
import core.JobHandle;
import core.JobKey;
import core.ScopeJob;
import coroutines.ContextElement;
import coroutines.CoroutineContextRef;
import stdlib.LazyValue;

public abstract class HttpClientEngine implements HttpClientCloseable {
    // looks up the "closed" field by name
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(HttpClientEngine.class, "closed");
    public final LazyValue dispatcherLazy;
    public final LazyValue coroutineContextLazy;

    public HttpClientEngine() {
        this.dispatcherLazy = AppInitializer.lazy(new ClientLazyFactory(this, 0));
        // Only the first value of coroutineContextLazy also forces dispatcherLazy.
        this.coroutineContextLazy = AppInitializer.lazy(new ClientLazyFactory(this, 1));
    }

    @Override
    public final void close() {
        // The compareAndSet from 0 to 1 lets only the first close cancel the job. Later calls do
        // nothing.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            ContextElement element = this.getCoroutineContext().get(JobKey.key);
            ScopeJob job;
            // If JobKey maps to no ScopeJob, close just sets the flag.
            if (element instanceof ScopeJob) {
                job = (ScopeJob) element;
            }
            else {
                job = null;
            }
            if (job != null) {
                ((JobHandle) job).cancelJob();
                return;
            }
        }
    }

    @Override
    public final CoroutineContextRef getCoroutineContext() {
        return (CoroutineContextRef) this.coroutineContextLazy.getValue();
    }

    /**
     * Must stay a volatile int for closedUpdater.
     */
    @NotNull
    private volatile int closed = 0;
}
