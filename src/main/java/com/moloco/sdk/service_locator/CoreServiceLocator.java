package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import pd.o_2;

/**
 * Holders for core services. The getters cast the held value, so a holder of another type fails
 * with ClassCastException.
 */
public abstract class CoreServiceLocator {

    public static final o_2 lazyPrimary = n8.a_2.z(new ServiceFactory(9));

    public static final o_2 lazySecondary = n8.a_2.z(new ServiceFactory(10));

    public static final o_2 lazyStorage = n8.a_2.z(new ServiceFactory(11));

    public static final o_2 lazyErrorHandler = n8.a_2.z(new ServiceFactory(12));

    public static final o_2 lazyTertiary = n8.a_2.z(new ServiceFactory(13));

    /**
     * Reads the holder on every call, never a cached local copy.
     */
    public static StorageService getStorage() {
        return (StorageService) lazyStorage.getValue();
    }

    public static ErrorHandler getErrorHandler() {
        return (ErrorHandler) lazyErrorHandler.getValue();
    }
}
