package net.garrobex;

import app.common.CommonUtils;
import app.continuation.DispatcherHolder;
import core.EmptyContext;
import core.ExceptionHandlerKey;
import core.NamedContext;
import core.RequestContext;
import functions.Action;
import handlers.ExceptionHandler;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import session.ClientSession;

/**
 * Lazy initializer for HttpClientEngine, where kind picks what invoke builds.
 */
public final class ClientLazyFactory implements Action {
    public final int kind;
    public final HttpClientEngine owner;

    public ClientLazyFactory(HttpClientEngine httpclientengine, final int n) {
        this.kind = n;
        this.owner = httpclientengine;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((ClientSession) this.owner).config.getClass();
                DefaultScheduler defaultScheduler = DispatcherHolder.defaultScheduler;
                return IoScheduler.instance;
            }
            default: {
                // Reading dispatcherLazy here creates the dispatcher before the context that
                // contains it.
                return CommonUtils.plusContext(new EmptyContext(null), new ExceptionHandler(ExceptionHandlerKey.key, 0)).plus((RequestContext) this.owner.dispatcherLazy.getValue()).plus(new NamedContext("ktor-android-context"));
            }
        }
    }
}
