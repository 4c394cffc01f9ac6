// Stand-in for the Moloco SDK's ad loads: the app's splash flow drives them, but the SDK never hands one out, so their members stay abstract.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.internal.LoadOutcome
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.VastLoadError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow

/** Waits for the SDK's start-up work. */
abstract class InitTask {
    abstract suspend fun awaitDone()
}

/** A renderer's load and the loader that performs it. */
abstract class AdRendererLoad {
    abstract val adLoader: Loader?

    /** Loads an ad within a time limit and reports to the callback. */
    interface Loader {
        fun load(timeoutMillis: Long, callback: Any?)
    }
}

/** A VAST ad ready to show, with its companion. */
abstract class VastAd {
    abstract fun withCompanion(companion: Any?): VastAd
}

/** The load of one VAST ad and its companion. */
abstract class VastAdLoad {
    abstract val ad: Ad
    abstract var loadResult: LoadOutcome<VastAd, VastLoadError>?
    abstract var loadToShowTimer: Any?
    abstract val metricsRecorder: MetricsRecorder?
    abstract val isLoaded: MutableStateFlow<Boolean>

    abstract suspend fun loadMainAd(timeoutMillis: Long): LoadOutcome<VastAd, VastLoadError>

    abstract suspend fun loadCompanion(timeoutMillis: Long, companionAd: Any?): Any?

    abstract suspend fun cacheAd(ad: VastAd)

    abstract suspend fun handleLoadFailure(companion: Deferred<Any?>, listener: AdLoadListener, error: VastLoadError)

    /** The ad being loaded and the bid that won it. */
    class Ad(val bid: Bid)

    /** Times the stages of a load. */
    interface MetricsRecorder {
        fun startTimer(name: String): Any?
    }
}
