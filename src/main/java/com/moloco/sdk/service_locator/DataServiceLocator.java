package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Renderer;

import pd.o_2;

public abstract class DataServiceLocator {

    public static final o_2 lazyRenderer = n8.a_2.z(new ServiceFactory(28));

    public static final o_2 lazyProtoService = n8.a_2.z(new ServiceFactory(29));

    /**
     * ServiceLocatorFactory numbering starts again at 0, separate from the ServiceFactory numbers
     * above.
     */
    public static final o_2 lazyUserTracker = n8.a_2.z(new ServiceLocatorFactory(0));

    public static final o_2 lazyNetworkClient = n8.a_2.z(new ServiceLocatorFactory(1));

    public static final o_2 lazyHttpLayer = n8.a_2.z(new ServiceLocatorFactory(2));

    /**
     * Builds a new Renderer on every call instead of sharing one through a holder.
     */
    public static Renderer createRenderer() {
        return new Renderer(nb.f.a(null));
    }

    public static com.moloco.sdk.internal.services.ProtoService getProtoService() {
        return (com.moloco.sdk.internal.services.ProtoService) lazyRenderer.getValue();
    }
}
