/*
 * Holds seven lazily built event services from ServiceFactory(16) to ServiceFactory(22). Only the
 * uploader and the store have typed getters. The other five are read straight from their Lazy
 * fields, as createEventTracker does with lazyEventQueue.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.EventStore;
import com.moloco.sdk.internal.services.Uploader;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventServiceLocator {

    public static final Lazy lazyUploader = LazyKt.lazy(new ServiceFactory(16));

    public static final Lazy lazyEventStore = LazyKt.lazy(new ServiceFactory(17));

    public static final Lazy lazyEventSender = LazyKt.lazy(new ServiceFactory(18));

    public static final Lazy lazyEventQueue = LazyKt.lazy(new ServiceFactory(19));

    public static final Lazy lazyEventPolicy = LazyKt.lazy(new ServiceFactory(20));

    public static final Lazy lazyEventMetrics = LazyKt.lazy(new ServiceFactory(21));

    public static final Lazy lazyEventLogger = LazyKt.lazy(new ServiceFactory(22));

    public static Uploader getUploader() {
        // The first call builds the uploader. The cast fails with ClassCastException if the
        // factory returns another type.
        return (Uploader) lazyUploader.getValue();
    }

    public static EventStore getEventStore() {
        return (EventStore) lazyEventStore.getValue();
    }
}
