package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PersistenceServiceLocator {

    public static final Lazy lazyStore = LazyKt.lazy(new ServiceLocatorFactory(3));

    public static final Lazy lazyTransport = LazyKt.lazy(new ServiceLocatorFactory(4));

    public static final Lazy lazyQueue = LazyKt.lazy(new ServiceLocatorFactory(5));

    public static final Lazy lazyPersistentKeys = LazyKt.lazy(new ServiceLocatorFactory(6));

    /**
     * The store's type is the SDK's own. lazyTransport and lazyQueue have no typed getters and are read directly.
     */
    public static Object getStore() {
        return lazyStore.getValue();
    }

    public static PersistentTransport getPersistentKeys() {
        return (PersistentTransport) lazyPersistentKeys.getValue();
    }
}
