/*
 * Lazy initialiser for HttpClientEngine, switched on kind. Kind 0 requires the owner to be a
 * ClientSession and returns IoScheduler.instance as the dispatcher. Any other kind builds the
 * engine's coroutine context from four parts. A SupervisorJob keeps one failing child from
 * cancelling the others. A handler ignores uncaught exceptions. The dispatcher comes from
 * dispatcherLazy, and the context is named ktor-android-context.
 */
package net.garrobex;

import app.common.CommonUtils;
import app.continuation.DispatcherHolder;
import functions.Action;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import session.ClientSession;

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
                return CommonUtils.plusContext(SupervisorKt.SupervisorJob(null), CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, exception) -> Unit.INSTANCE)).plus((CoroutineContext) this.owner.dispatcherLazy.getValue()).plus(new CoroutineName("ktor-android-context"));
            }
        }
    }
}
