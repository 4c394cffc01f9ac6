/*
 * Maps an integer kind to one object, built or fetched on every invoke call, so the class can be
 * passed wherever a () -> Any? supplier is expected. Kinds 0 to 28 each have a branch, and every
 * other value falls through to a ProtoCodec. Constructor branches return a fresh instance per
 * call, while branches that read locator getters, static accessors or lazy values return whatever
 * those sources hold. Many branches need the service locators or ContextProvider.getContext(null)
 * to be ready before invoke runs, and callers must cast the Any? result themselves.
 */
package com.moloco.sdk.internal.services.encryption

import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaManager

/** Creates the object selected by [kind] each time it is invoked. */
internal class ServiceFactory(private val kind: Int) : () -> Any? {
    /**
     * The kind is fixed at construction, so one factory keeps producing the same category of
     * object for its whole lifetime.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 decodes a fixed Base64 constant with flag 0, which is Base64.DEFAULT, and
            // wraps the bytes as a cipher IV spec.
            0 -> javax.crypto.spec.IvParameterSpec(android.util.Base64.decode("UHJqdF9DaHJvbm9z", 0))
            // Kinds 1 and 2, like kinds 4 to 7, return what static accessors hand back rather than
            // building anything here.
            1 -> com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin.getInstance()
            2 -> com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin.getCallbacks()
            3 -> com.moloco.sdk.internal.EncryptedWrapper(
                com.moloco.sdk.service_locator.PersistenceServiceLocator.getPersistentKeys()
            )
            4 -> com.moloco.sdk.publisher.Moloco.getPlatform()
            5 -> com.moloco.sdk.publisher.Moloco.getSdkConfig()
            6 -> com.moloco.sdk.publisher.Moloco.getAdFormats()
            7 -> com.moloco.sdk.publisher.Moloco.getUserAgent()
            // Kind 8 gets its own AcmRecorderSink built with null, so it shares no sink with kind
            // 15, which builds another.
            8 -> com.moloco.sdk.internal.services.AppMetricsService(
                appcontext.ContextProvider.getContext(null),
                com.moloco.sdk.acm.recorder.AcmRecorderSink(null)
            )
            9 -> com.moloco.sdk.internal.services.analytics.AnalyticsTracker(
                com.moloco.sdk.service_locator.PersistenceServiceLocator.getPersistentKeys(),
                com.moloco.sdk.service_locator.EventTrackerLocator.createEventTracker(),
                com.moloco.sdk.service_locator.EventTrackerLocator.lazyEventLog.value
            )
            10 -> com.moloco.sdk.internal.services.AnalyticsSession(
                com.moloco.sdk.service_locator.CoreServiceLocator.lazyPrimary.value,
                com.moloco.sdk.service_locator.DataServiceLocator.getProtoService()
            )
            // ProcessLifecycleOwner.get() supplies the process-wide lifecycle, so this observer is
            // given the whole app's lifecycle rather than one activity's.
            11 -> com.moloco.sdk.internal.services.LifecycleObserver(
                androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle,
                com.moloco.sdk.service_locator.CoreServiceLocator.lazySecondary.value
            )
            // Each call builds a new ErrorReporter for the handler; kind 15 builds a separate one
            // from the same two inputs.
            12 -> com.moloco.sdk.internal.error.ErrorHandler(
                com.moloco.sdk.service_locator.MiscServiceLocator.lazyConfig.value,
                com.moloco.sdk.internal.error.ErrorReporter(
                    com.moloco.sdk.service_locator.DataServiceLocator.getProtoService(),
                    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AdViewHolder.lazyHolder.value
                )
            )
            13 -> com.moloco.sdk.internal.ilrd.IlrdTracker(
                appcontext.ContextProvider.getContext(null)
            )
            // Kind 14 returns a new RemoteConfigService whose config map starts empty and is not
            // shared with any other call.
            14 -> com.moloco.sdk.internal.services.config.RemoteConfigService()
            // Kind 15 bundles a one-element filter list, its own ErrorReporter and a fresh sink
            // into a TaggedHolder for the crash reporter.
            15 -> com.moloco.sdk.internal.error.crash.CrashReporter(
                app.data.queries.TaggedHolder(
                    listOf(
                        com.moloco.sdk.internal.error.crash.filters.CrashFilter()
                    ),
                    com.moloco.sdk.internal.error.ErrorReporter(
                        com.moloco.sdk.service_locator.DataServiceLocator.getProtoService(),
                        com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AdViewHolder.lazyHolder.value
                    ),
                    com.moloco.sdk.acm.recorder.AcmRecorderSink(null)
                )
            )
            // Kinds 16 to 22 each wrap the application context in a new service, so repeated calls
            // return distinct objects.
            16 -> com.moloco.sdk.internal.services.NetworkInfo(
                appcontext.ContextProvider.getContext(null)
            )
            17 -> com.moloco.sdk.internal.services.DeviceIdentity(
                appcontext.ContextProvider.getContext(null)
            )
            18 -> com.moloco.sdk.internal.services.ClockService(
                appcontext.ContextProvider.getContext(null)
            )
            19 -> com.moloco.sdk.internal.services.ConnectivityService(
                appcontext.ContextProvider.getContext(null)
            )
            20 -> com.moloco.sdk.internal.services.DeviceInfoService(
                appcontext.ContextProvider.getContext(null)
            )
            21 -> com.moloco.sdk.internal.services.StorageAccess(
                appcontext.ContextProvider.getContext(null)
            )
            22 -> com.moloco.sdk.internal.services.PermissionChecker(
                appcontext.ContextProvider.getContext(null)
            )
            23 -> com.moloco.sdk.internal.services.init.InitStatusProvider(
                com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AdViewHolder.lazyHolder.value
            )
            24 -> com.moloco.sdk.internal.services.init.InitService(
                com.moloco.sdk.service_locator.EventServiceLocator.getEventStore(),
                com.moloco.sdk.service_locator.EventServiceLocator.getUploader(),
                com.moloco.sdk.service_locator.EventTrackerLocator.lazyEventSource.value,
                com.moloco.sdk.service_locator.PersistenceServiceLocator.getStore()
            )
            // The init cache uses the SharedPreferences file moloco_sdk_init_cache in mode 0,
            // which is MODE_PRIVATE; a new IO scope is made per call, and its SupervisorJob keeps
            // one failed child coroutine from cancelling the others.
            25 -> com.moloco.sdk.internal.services.init.InitManager(
                com.moloco.sdk.service_locator.ServiceLocator.lazyNetworkServices.value,
                com.moloco.sdk.internal.services.init.InitCache(
                    appcontext.ContextProvider.getContext(null)
                        .getSharedPreferences("moloco_sdk_init_cache", 0),
                    kotlinx.coroutines.Dispatchers.IO
                ),
                kotlinx.coroutines.CoroutineScope(
                    kotlinx.coroutines.Dispatchers.IO.plus(kotlinx.coroutines.SupervisorJob())
                )
            )
            // Throws ClassCastException if the config locator holds anything but a
            // RemoteConfigService; otherwise it looks up the entry keyed by MediaManager's class
            // name and returns MediaDefaults.defaultValue when nothing is stored there.
            26 -> (com.moloco.sdk.service_locator.MiscServiceLocator.lazyConfig.value as com.moloco.sdk.internal.services.config.RemoteConfigService)
                .retrieveConfig(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaManager::class.java,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDefaults.defaultValue
                ) as MediaManager
            27 -> {
                // The native ad publisher is built before the pipeline's other parts.
                val nativeAdPublisher = com.moloco.sdk.internal.publisher.nativead.NativeAdPublisher(
                    com.moloco.sdk.service_locator.MediaServiceLocator.getMediaManager(),
                    com.moloco.sdk.service_locator.EventServiceLocator.lazyEventPolicy.value as DeviceInfoService,
                    com.moloco.sdk.service_locator.CoreServiceLocator.getErrorHandler(),
                    com.moloco.sdk.service_locator.PersistenceServiceLocator.getStore()
                )
                // The pipeline, publisher and event processor each fetch their locator inputs
                // separately; whether they see the same instances depends on those locators.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaPipeline(
                    com.moloco.sdk.service_locator.MediaServiceLocator.getMediaManager(),
                    processing.EventProcessor(
                        com.moloco.sdk.service_locator.EventServiceLocator.lazyEventPolicy.value as DeviceInfoService,
                        com.moloco.sdk.service_locator.CoreServiceLocator.getErrorHandler(),
                        com.moloco.sdk.service_locator.PersistenceServiceLocator.getStore()
                    ),
                    nativeAdPublisher,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileLoader(
                        appcontext.ContextProvider.getContext(null),
                        0
                    )
                )
            }
            // Kind 28 builds a ProtoService; any other value, such as -1 or 29, reaches else and
            // yields a new ProtoCodec instead of failing.
            28 -> com.moloco.sdk.internal.services.ProtoService()
            else -> com.moloco.sdk.internal.services.proto.ProtoCodec()
        }
    }
}
