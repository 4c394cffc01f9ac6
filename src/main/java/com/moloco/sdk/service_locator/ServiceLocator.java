package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInstance;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import pd.o_2;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final o_2 lazyCoreServices = n8.a_2.z(new ServiceFactory(23));

    public static final o_2 lazyNetworkServices = n8.a_2.z(new ServiceFactory(24));

    public static final o_2 lazyAppServices = n8.a_2.z(new ServiceFactory(25));

    /**
     * Volatile so a value written on one thread is seen by others without locking. It is null
     * until assigned.
     */
    public static volatile SdkInstance sharedInstance;
}
