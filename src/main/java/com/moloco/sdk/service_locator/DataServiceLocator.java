/*
 * Supplies the protobuf, user-tracking, network and HTTP dependencies. Each is built lazily on
 * first read. The first two come from ServiceFactory and the other three from
 * ServiceLocatorFactory.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Renderer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DataServiceLocator {

    public static final Lazy lazyProtoService = LazyKt.lazy(new ServiceFactory(28));

    public static final Lazy lazyProtoCodec = LazyKt.lazy(new ServiceFactory(29));

    public static final Lazy lazyUserTracker = LazyKt.lazy(new ServiceLocatorFactory(0));

    public static final Lazy lazyNetworkClient = LazyKt.lazy(new ServiceLocatorFactory(1));

    public static final Lazy lazyHttpLayer = LazyKt.lazy(new ServiceLocatorFactory(2));

    public static Renderer createRenderer() {
        // Unlike the lazy fields, this builds a new Renderer on every call, with nothing cached.
        return new Renderer(nb.f.a(null));
    }

    public static com.moloco.sdk.internal.services.ProtoService getProtoService() {
        // The first call triggers construction of the service. Later calls return the same
        // instance.
        return (com.moloco.sdk.internal.services.ProtoService) lazyProtoService.getValue();
    }
}
