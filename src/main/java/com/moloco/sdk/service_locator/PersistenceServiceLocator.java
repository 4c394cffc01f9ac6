package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import pd.o_2;

public abstract class PersistenceServiceLocator {

    public static final o_2 lazyStore = n8.a_2.z(new ServiceLocatorFactory(3));

    public static final o_2 lazyTransport = n8.a_2.z(new ServiceLocatorFactory(4));

    public static final o_2 lazyQueue = n8.a_2.z(new ServiceLocatorFactory(5));

    public static final o_2 lazyPersistentKeys = n8.a_2.z(new ServiceLocatorFactory(6));

    /**
     * Cast to qb.e. lazyTransport and lazyQueue have no typed getters and are read directly.
     */
    public static qb.e getStore() {
        return (qb.e) lazyStore.getValue();
    }

    public static PersistentTransport getPersistentKeys() {
        return (PersistentTransport) lazyPersistentKeys.getValue();
    }
}
