/*
 * Keeps five shared services. Each is built by a ServiceFactory with its own integer the first
 * time getValue is called and then cached. Kotlin's default lazy is synchronized, so each is built
 * once across threads.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreServiceLocator {

    public static final Lazy lazyPrimary = LazyKt.lazy(new ServiceFactory(9));

    public static final Lazy lazySecondary = LazyKt.lazy(new ServiceFactory(10));

    public static final Lazy lazyStorage = LazyKt.lazy(new ServiceFactory(11));

    public static final Lazy lazyErrorHandler = LazyKt.lazy(new ServiceFactory(12));

    public static final Lazy lazyTertiary = LazyKt.lazy(new ServiceFactory(13));

    public static StorageService getStorage() {
        // The cached value is cast on each call, so a factory that returns another type fails here
        // with ClassCastException.
        return (StorageService) lazyStorage.getValue();
    }

    public static ErrorHandler getErrorHandler() {
        return (ErrorHandler) lazyErrorHandler.getValue();
    }
}
