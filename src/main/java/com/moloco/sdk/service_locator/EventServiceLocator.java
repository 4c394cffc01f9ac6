package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.EventStore;
import com.moloco.sdk.internal.services.Uploader;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import pd.o_2;

/**
 * Holders for event services. Only the uploader and event store have typed getters; the others are
 * read through getValue.
 */
public abstract class EventServiceLocator {

    public static final o_2 lazyUploader = n8.a_2.z(new ServiceFactory(16));

    public static final o_2 lazyEventStore = n8.a_2.z(new ServiceFactory(17));

    public static final o_2 lazyEventSender = n8.a_2.z(new ServiceFactory(18));

    public static final o_2 lazyEventQueue = n8.a_2.z(new ServiceFactory(19));

    public static final o_2 lazyEventPolicy = n8.a_2.z(new ServiceFactory(20));

    public static final o_2 lazyEventMetrics = n8.a_2.z(new ServiceFactory(21));

    public static final o_2 lazyEventLogger = n8.a_2.z(new ServiceFactory(22));

    /**
     * Fails with ClassCastException if the holder yields another type.
     */
    public static Uploader getUploader() {
        return (Uploader) lazyUploader.getValue();
    }

    public static EventStore getEventStore() {
        return (EventStore) lazyEventStore.getValue();
    }
}
