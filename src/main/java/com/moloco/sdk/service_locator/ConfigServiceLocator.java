package com.moloco.sdk.service_locator;

import pd.o_2;

public abstract class ConfigServiceLocator {

    /**
     * This is a separate holder from MiscServiceLocator.lazyConfig and is built by another
     * factory.
     */
    public static final o_2 lazyConfig = n8.a_2.z(new ServiceLocatorFactory(7));
}
