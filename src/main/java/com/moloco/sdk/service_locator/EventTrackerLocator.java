/*
 * Assembles an EventTracker from dependencies held in this class and in the event, persistence and
 * data locators.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventTrackerLocator {

    public static final Lazy lazyEventFactory = LazyKt.lazy(new ServiceLocatorFactory(8));

    public static final Lazy lazyEventSource = LazyKt.lazy(new ServiceLocatorFactory(9));

    public static final Lazy lazyEventLog = LazyKt.lazy(new ServiceLocatorFactory(10));

    public static com.moloco.sdk.internal.services.events.EventTracker createEventTracker() {
        // Builds a new EventTracker on each call, but each of its eight dependencies is a shared
        // lazy value, so all trackers share the same instances. Reading them here builds any that
        // do not yet exist. The arguments are positional, so their order must match the
        // constructor's parameter order.
        return new com.moloco.sdk.internal.services.events.EventTracker(
                EventServiceLocator.getUploader(),
                (com.moloco.sdk.internal.services.TransportService) PersistenceServiceLocator.lazyTransport.getValue(),
                EventServiceLocator.getEventStore(),
                (com.moloco.sdk.internal.services.EventQueue) EventServiceLocator.lazyEventQueue.getValue(),
                (com.moloco.sdk.internal.services.usertracker.UserTracker) lazyEventSource.getValue(),
                (com.moloco.sdk.internal.services.UserTrackingService) DataServiceLocator.lazyUserTracker.getValue(),
                (com.moloco.sdk.internal.services.proto.ProtoBuilder) DataServiceLocator.lazyProtoCodec.getValue(),
                (com.moloco.sdk.internal.services.events.EventLog) lazyEventLog.getValue());
    }
}
