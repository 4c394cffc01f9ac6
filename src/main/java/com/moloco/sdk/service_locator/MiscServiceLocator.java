package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import pd.o_2;

public abstract class MiscServiceLocator {

    /**
     * There is no typed getter, so callers read lazyConfig.getValue() and cast it.
     */
    public static final o_2 lazyConfig = n8.a_2.z(new ServiceFactory(14));
}
