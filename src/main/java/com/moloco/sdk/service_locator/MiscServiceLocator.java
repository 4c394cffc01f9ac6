/*
 * Lazily builds one shared value from ServiceFactory(14) the first time lazyConfig is read.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MiscServiceLocator {

    public static final Lazy lazyConfig = LazyKt.lazy(new ServiceFactory(14));
}
