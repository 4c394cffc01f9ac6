/*
 * Holds a singleton instance, three lazily built service groups and a shared SDK instance slot.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInstance;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final Lazy lazyCoreServices = LazyKt.lazy(new ServiceFactory(23));

    public static final Lazy lazyNetworkServices = LazyKt.lazy(new ServiceFactory(24));

    public static final Lazy lazyAppServices = LazyKt.lazy(new ServiceFactory(25));

    /**
     * Volatile, so a value written by one thread is seen by reads on other threads without extra
     * locking.
     */
    public static volatile SdkInstance sharedInstance;
}
