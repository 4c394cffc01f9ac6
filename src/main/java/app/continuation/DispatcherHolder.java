package app.continuation;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Holds kotlinx.coroutines' default scheduler, the dispatcher behind Dispatchers.Default, under the
 * name the callers use.
 */
public final class DispatcherHolder {
    public static final DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;

    private DispatcherHolder() {
    }
}
