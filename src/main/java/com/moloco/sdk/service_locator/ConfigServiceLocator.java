/*
 * Lazily builds one shared value from ServiceLocatorFactory(7) the first time it is read.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConfigServiceLocator {

    public static final Lazy lazyConfig = LazyKt.lazy(new ServiceLocatorFactory(7));
}
