/*
 * Holds the media manager and media cache as lazily built shared values. Only the manager has a
 * typed getter.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.encryption.ServiceFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaServiceLocator {

    public static final Lazy lazyMediaManager = LazyKt.lazy(new ServiceFactory(26));

    public static final Lazy lazyMediaCache = LazyKt.lazy(new ServiceFactory(27));

    public static MediaManager getMediaManager() {
        // The first call builds the manager. Later calls return the cached instance, cast to
        // MediaManager.
        return (MediaManager) lazyMediaManager.getValue();
    }
}
