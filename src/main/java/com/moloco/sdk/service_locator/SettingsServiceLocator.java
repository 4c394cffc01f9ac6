/*
 * Lazily builds one shared value from ServiceFactory(15) the first time lazySettings is read.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SettingsServiceLocator {

    public static final Lazy lazySettings = LazyKt.lazy(new ServiceFactory(15));
}
