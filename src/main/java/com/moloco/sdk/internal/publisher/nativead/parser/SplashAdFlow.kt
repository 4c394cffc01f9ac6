/*
 * Runs ad loading and the splash-screen sequence in coroutines. The load helpers start one async
 * job per model or ad part and then join them, so results keep the input order, and an exception
 * in any job cancels the others and is rethrown. loadVast stores its outcome and a timer on the
 * VastAdLoad, caches a successful ad and reports to the AdLoadListener, while renderAd waits for
 * an InitTask before handing the listener to the loader. runSplash uses a SplashFragment's view
 * models to wait for an ad controller, then shows a consent form or refreshes ads, opens a
 * progress screen, shows an interstitial or navigates straight on, completing a shared
 * CompletableDeferred to end the progress animation.
 */
package com.moloco.sdk.internal.publisher.nativead.parser

import app.model.AnalyticsCategory as LaunchAction
import ads.manager.ConsentDefaults
import ads.manager.ConsentDismissListener as ConsentDismissedListener
import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import callbacks.AdLoadCallback
import com.moloco.sdk.internal.Failure
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Success
import com.moloco.sdk.internal.ilrd.loadAssetWithTimeout
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel
import com.moloco.sdk.service_locator.h_2 as ConsentCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.InitTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastAdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.VastLoadError
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.splash.SplashFragment
import app.locale.ConsumableValue as Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import mapping.CompanionMapper
import splash.SplashCallback

/**
 * Holds no state, so each call works only on its arguments and the objects passed in.
 */
class SplashAdFlow {

    /**
     * Loads a single native ad model and pairs it with the loaded result.
     */
    suspend fun loadAd(
        model: NativeAdModel,
        repository: Any?,
        timeoutMillis: Long
    ): Pair<NativeAdModel, Any?> = Pair(model, loadAssetWithTimeout(model, repository, timeoutMillis))

    /**
     * Loads all models concurrently and waits for every result.
     */
    suspend fun loadAllAds(
        models: List<NativeAdModel>,
        repository: Any?,
        timeoutMillis: Long
    ): List<Pair<NativeAdModel, Any?>> = coroutineScope {
        // Results come back in the same order as models, and an empty list returns an empty list
        // without starting any load.
        models.map {
            async { loadAd(it, repository, timeoutMillis) }
        }.awaitAll()
    }

    /**
     * Same fan-out as loadAllAds but without the models in the result, so callers match results to
     * inputs by index; repository is passed on as given.
     */
    suspend fun loadAllWithModel(
        models: List<NativeAdModel>,
        repository: Lazy<*>,
        timeoutMillis: Long
    ): List<Any?> = coroutineScope {
        models.map {
            async { loadAssetWithTimeout(it, repository, timeoutMillis) }
        }.awaitAll()
    }

    /**
     * Loads the main VAST ad and its companion in parallel; a timeout of the main ad fails the load.
     */
    suspend fun CoroutineScope.loadVast(
        adLoad: VastAdLoad,
        listener: AdLoadListener,
        timeoutMillis: Long
    ) {
        // An earlier Success returns at once and calls onLoaded again without reloading anything.
        if (adLoad.loadResult is Success) {
            listener.onLoaded()
            return
        }

        // The main ad and the companion start together and each gets the full timeoutMillis, so
        // the two waits overlap rather than add up.
        val mainAd = async { adLoad.loadMainAd(timeoutMillis) }
        // A missing ext or companionAd leaves this null, and loadCompanion is still called with
        // it.
        val companionAd = adLoad.ad.bid.ext?.companionAd?.let { CompanionMapper.toResource(it) }
        val companion = async { adLoad.loadCompanion(timeoutMillis, companionAd) }

        // Only a timeout is caught here; the companion job is cancelled so it stops running once
        // the load is reported failed, and the Failure is stored before the listener hears of it.
        val result = try {
            mainAd.await()
        } catch (e: TimeoutCancellationException) {
            MolocoLogger.debug("VastAdLoad", "main VAST ad didn't load due to timeout")
            companion.cancel()
            val error = VastLoadError.VAST_AD_LOAD_INTERNAL_TIMEOUT_ERROR
            adLoad.loadResult = Failure(error)
            listener.onLoadFailed(error)
            return
        }

        when (result) {
            is Success -> {
                // The companion is awaited only after the main ad succeeds, so a slow companion
                // delays onLoaded until it finishes.
                val vastAd = result.value.withCompanion(companion.await())
                adLoad.loadResult = Success(vastAd)
                adLoad.loadToShowTimer = adLoad.metricsRecorder?.startTimer("vast_show_file_not_exists_load_to_show_ms")
                // Caching runs on the IO dispatcher, and isLoaded and onLoaded follow only after
                // it returns, so no observer sees the ad as loaded before cacheAd has run.
                withContext(Dispatchers.IO) { adLoad.cacheAd(vastAd) }
                adLoad.isLoaded.value = true
                listener.onLoaded()
            }

            is Failure -> adLoad.handleLoadFailure(companion, listener, result.error)
        }
    }

    suspend fun renderAd(initTask: InitTask, model: AdRendererLoad, timeoutMillis: Long, listener: AdLoadListener) {
        // Wait for initialization before starting the load
        initTask.awaitDone()
        // If adLoader is null, nothing is loaded and the listener is never called.
        val loader = model.adLoader
        loader?.load(timeoutMillis, AdLoadCallback(9, listener, model))
    }

    suspend fun CoroutineScope.runSplash(fragment: SplashFragment) {
        delay(250L)
        // adShown is set just before the interstitial is shown, so a later pass through the splash
        // skips all ad work and navigates at once.
        if (fragment.splashViewModel.adShown) {
            fragment.navigateByAction()
            return
        }

        val startTime = System.currentTimeMillis()
        // Every path after this point completes progressDone before it navigates, which ends the
        // progress animation.
        val progressDone = CompletableDeferred<Unit>()
        launch { fragment.animateProgress(startTime, progressDone) }

        val mainViewModel = fragment.mainViewModel
        // A controller that doesn't arrive within 6000 ms becomes null, which sends the flow down
        // the not-ready path.
        val adController = withTimeoutOrNull(6000L) { app.main.BatteryCheckCoroutine(mainViewModel, 0).invoke(this) as ads.manager.AdManager }
        delay(100L)

        // Without a controller both flags are false, so the consent branch is skipped.
        val (loaded, ready) = if (adController == null) {
            Pair(false, false)
        } else {
            ConsentDefaults.repository.loadConsentState(adController, 10000L)
        }

        if (loaded && ready) {
            // Keep the splash visible for at least one second
            delay((1000L - (System.currentTimeMillis() - startTime)).coerceAtLeast(0L))
            val adManager = fragment.mainViewModel.interstitial
            if (adManager != null) {
                val activity = fragment.requireActivity()
                val callback = ConsentCallback(14)
                val consentForm = adManager.consentForm
                // The consent form takes precedence; ads are refreshed directly only when there is
                // no form to show.
                if (consentForm != null) {
                    consentForm.show(activity, ConsentDismissedListener(adManager, activity, callback))
                } else {
                    adManager.refreshAds(activity)
                }
            }
            progressDone.complete(Unit)
            fragment.navigateByAction()
            return
        }

        // When the "FIRST_START" call returns false and a controller exists, the flow waits on
        // checkAdAvailable with a 15000 ms limit; otherwise it goes straight to the two-second
        // minimum.
        if (!com.bumptech.glide.c_2.C(fragment.requireContext(), "FIRST_START", true)) {
            if (adController != null) {
                ConsentDefaults.repository.checkAdAvailable(adController, 15000L)
            }
        } else {
            Log.d("AdFlow", "First scan \u2013 skipping interstitial await")
        }

        // Keep the splash visible for at least two seconds
        delay((2000L - (System.currentTimeMillis() - startTime)).coerceAtLeast(0L))
        progressDone.complete(Unit)

        val isPremium = fragment.mainViewModel.flagLiveData.value == true
        // The same "FIRST_START" call is made again; when it returns true, the flow navigates
        // without showing an interstitial.
        if (com.bumptech.glide.c_2.C(fragment.requireContext(), "FIRST_START", true)) {
            fragment.navigateByAction()
            return
        }

        // A null interstitial or a null ready value counts as not ready, so with the flag set
        // those cases also take the progress-screen route.
        if (isPremium && fragment.mainViewModel.interstitial?.interstitialReadyPublic?.value != true) {
            if (fragment.pendingAction != null) {
                val bundle = Bundle()
                // waitForAds tells the progress screen to keep waiting for ads.
                bundle.putBoolean("waitForAds", true)
                when (fragment.pendingAction) {
                    LaunchAction.ANTIVIRUS -> {
                        // A null context counts as false here, so the ANTIVIRUS type is chosen
                        // only when isEnabled is false and the check returns true; any other case
                        // falls back to DEVICE_INFO with openDashboard, as the else branch does.
                        if (!fragment.mainViewModel.isEnabled() &&
                            fragment.context?.let { com.bumptech.glide.c_2.B(it, "ALREADY_AGREED_1") } == true
                        ) {
                            bundle.putString("type", "ANTIVIRUS")
                        } else {
                            bundle.putString("type", "DEVICE_INFO")
                            bundle.putBoolean("openDashboard", true)
                        }
                    }

                    LaunchAction.JUNK -> {
                        if (fragment.context?.let { com.bumptech.glide.c_2.B(it, "ALREADY_AGREED_1") } == true) {
                            // cardsLiveData gets Event(true) before navigation, but only on the
                            // JUNK_SCAN path.
                            fragment.mainViewModel.cardsLiveData.value = Event(true)
                            bundle.putString("type", "JUNK_SCAN")
                        } else {
                            bundle.putString("type", "DEVICE_INFO")
                            bundle.putBoolean("openDashboard", true)
                        }
                    }

                    // These actions map straight to a type with the same name, without the
                    // openDashboard flag.
                    LaunchAction.BATTERY_INFO -> bundle.putString("type", "BATTERY_INFO")
                    LaunchAction.DEVICE_INFO -> bundle.putString("type", "DEVICE_INFO")
                    LaunchAction.DEVICE_MEMORY -> bundle.putString("type", "DEVICE_MEMORY")
                    LaunchAction.APP_MONITORING -> bundle.putString("type", "APP_MONITORING")
                    LaunchAction.WIFI_INFO -> bundle.putString("type", "WIFI_INFO")
                    LaunchAction.SENSORS_CALIBRATION -> bundle.putString("type", "SENSORS_CALIBRATION")
                    else -> {
                        bundle.putString("type", "DEVICE_INFO")
                        bundle.putBoolean("openDashboard", true)
                    }
                }
                // The bundle goes to progressFragment; without a pending action, the flow falls
                // through to navigateByAction.
                fragment.findNavController().navigate(R.id.progressFragment, bundle)
                return
            }
            fragment.navigateByAction()
            return
        }

        // adShown is set before the show call, so coming back to the splash does not show the
        // interstitial a second time.
        fragment.splashViewModel.adShown = true
        val adManager = fragment.mainViewModel.interstitial
        if (adManager != null) {
            adManager.showInterstitial(fragment.requireActivity(), SplashCallback(fragment, 0))
        } else {
            // With no interstitial to show, the flow navigates straight on.
            fragment.navigateByAction()
        }
    }
}
