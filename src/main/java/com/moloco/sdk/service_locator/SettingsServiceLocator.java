package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import pd.o_2;

public abstract class SettingsServiceLocator {

    /**
     * There is no typed getter, so callers read lazySettings.getValue() and cast it.
     */
    public static final o_2 lazySettings = n8.a_2.z(new ServiceFactory(15));
}
