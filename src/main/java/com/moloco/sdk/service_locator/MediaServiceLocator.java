package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaManager;

import pd.o_2;

public abstract class MediaServiceLocator {

    public static final o_2 lazyMediaManager = n8.a_2.z(new ServiceFactory(26));

    public static final o_2 lazyMediaCache = n8.a_2.z(new ServiceFactory(27));

    /**
     * Casts the value held by lazyMediaManager. lazyMediaCache has no typed getter here.
     */
    public static MediaManager getMediaManager() {
        return (MediaManager) lazyMediaManager.getValue();
    }
}
