/*
 * Runs the splash screen: onCreate turns the launching intent's action into a pending
 * AnalyticsCategory and logs a push-click event, onCreateView binds the layout and view models,
 * and onViewCreated shows the app version and starts the splash load on the view's lifecycle
 * scope. animateProgress fills the progress bar against elapsed time until a CompletableDeferred
 * completes. navigateByAction then sends the user to the screen for the pending category, falling
 * back to a posted runnable when a category has no direct route or its checks fail. pendingAction
 * is parsed in onCreate, so it is ready before the view is created.
 */
package com.utils.antivirustoolkit.ui.splash

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.model.AnalyticsCategory
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.vungle.ads.internal.omsdk.a_2
import app.continuation.CoroutineBuilders
import app.databinding.SplashFragmentBinding
import app.ui.dispatch.ClickDispatcher
import dispatchers.BackgroundDispatcher
import app.locale.ConsumableValue
import app.main.MainViewModel
import splashflow.LoadSplashDataAction
import app.progress.ProgressState
import splashflow.SplashBaseFragment
import app.progress.CoroutineTask as FragmentTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

class SplashFragment : SplashBaseFragment() {
    lateinit var splashViewModel: ProgressState
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: SplashFragmentBinding

    /**
     * Stays null when the intent has no action or the action names no AnalyticsCategory constant.
     */
    var pendingAction: AnalyticsCategory? = null

    fun launchPrefetch() {
        val ctx = requireActivity()
        val prefetcher = f(ctx, 5)
        // The scope is built on BackgroundDispatcher, so the task runs off the fragment's
        // lifecycle scope and is not cancelled with the view.
        CoroutineBuilders.launch(
            CoroutineBuilders.createScope(BackgroundDispatcher.instance),
            null,
            FragmentTask(this, prefetcher, null, 27),
            3
        )
    }

    /**
     * Fills the progress ring while the splash load runs, reaching 95% after ten seconds, and
     * completes it once [done] is completed.
     */
    suspend fun animateProgress(startTime: Long, done: CompletableDeferred<Unit>) {
        // Polls every 50 ms; after 4,000 ms the bar shows 4000 / 10000 * 95 = 38, and from 10 s
        // onward it holds at 95 until done completes.
        while (!done.isCompleted) {
            val elapsed = System.currentTimeMillis() - startTime
            binding.progressBar.progress = (elapsed / 10_000f * 95f).coerceAtMost(95f)
            delay(50L)
        }
        // The last 5 percent is animated over 200 ms only after the loop exits.
        binding.progressBar.setProgressWithAnimation(100f, 200L)
    }

    fun navigateByAction() {
        try {
            (activity as MainActivity).applyForcedLanguage()

            // Navigates only while the splash destination is still current, so a second call, or
            // one made after the user has moved on, does nothing.
            if (findNavController().currentDestination?.id != R.id.splashFragment) return
            when (pendingAction) {
                AnalyticsCategory.ANTIVIRUS -> {
                    // ANTIVIRUS goes straight to antivirusFragment only when isEnabled() is false
                    // and c_2.B returns true for "ALREADY_AGREED_1"; a null context counts as
                    // false.
                    if (!mainViewModel.isEnabled() && (context?.let {
                            c_2.B(
                                it,
                                "ALREADY_AGREED_1"
                            )
                        } == true)) {
                        findNavController().navigate(R.id.antivirusFragment)
                    } else {
                        // If the view is already gone, view is null and nothing is posted.
                        view?.post(a_2(this, 26))
                    }
                }

                AnalyticsCategory.JUNK -> {
                    if (context?.let { c_2.B(it, "ALREADY_AGREED_1") } == true) {
                        // The shared value is set before navigating, while this fragment is still
                        // the current destination.
                        mainViewModel.cardsLiveData.value = ConsumableValue(true)
                        findNavController().navigate(R.id.action_splashFragment_to_junkFragment)
                    } else {
                        view?.post(a_2(this, 26))
                    }
                }

                AnalyticsCategory.APP_MONITORING -> findNavController().navigate(R.id.action_splashFragment_to_appsMonitoringFragment)
                AnalyticsCategory.DEVICE_INFO -> findNavController().navigate(R.id.action_splashFragment_to_infoDeviceFragment)
                AnalyticsCategory.BATTERY_INFO -> findNavController().navigate(R.id.action_splashFragment_to_infoBatteryFragment)
                AnalyticsCategory.DEVICE_MEMORY -> findNavController().navigate(R.id.action_splashFragment_to_infoMemoryFragment)
                AnalyticsCategory.SENSORS_CALIBRATION -> findNavController().navigate(R.id.action_splashFragment_to_sensorCalibrationFragment)
                AnalyticsCategory.WIFI_INFO -> findNavController().navigate(R.id.action_splashFragment_to_infoWifiFragment)
                else -> view?.post(a_2(this, 26))
            }
        } catch (e: Exception) {
            // Navigation failures, including a host activity that is not MainActivity, are printed
            // rather than thrown.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            activity?.intent?.action?.let {
                // valueOf throws IllegalArgumentException for any action that is not a constant
                // name; the catch then leaves pendingAction null.
                pendingAction = AnalyticsCategory.valueOf(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = activity?.intent
        val action = intent?.action

        Firebase.analytics.run {
            // The push event is logged only when the action parsed into a category, so ordinary
            // launches are not counted.
            if (pendingAction != null && action != null) {
                logEvent("at_push_clicked", null)
                try {
                    val type = intent?.getStringExtra("type")
                    val raw = intent?.getStringExtra("raw")
                    val params = hashMapOf<String, Any>("name" to action)
                    if (type != null) params["type"] = type
                    if (raw != null) params["raw"] = raw

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_splash,
            container,
            false
        )

        // ProgressState is scoped to this fragment, while MainViewModel is shared with every
        // fragment of the activity.
        splashViewModel = ViewModelProvider(this)[ProgressState::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.lifecycleOwner = viewLifecycleOwner
        val decorView = requireActivity().window.decorView
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val incomingAction = activity?.intent?.action
        // A restart action skips version display, progress setup and loading, and navigates at
        // once with whatever pendingAction onCreate parsed.
        if (incomingAction == "restart") {
            navigateByAction()
            return
        }

        val versionName = try {
            // An empty package name is passed when context is null; a missing package makes the
            // text read App version 1.0.
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context?.packageName ?: "", 0)
            pInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "1.0"
        }
        binding.appVersionText.text = "App version $versionName"
        // A maximum of 100 matches the 0 to 100 scale that animateProgress writes.
        binding.progressBar.progressMax = 100F

        // Launched in the view's lifecycle scope, so the load is cancelled when the view is
        // destroyed.
        CoroutineBuilders.launch(viewLifecycleOwner.lifecycleScope, null, LoadSplashDataAction(this, null), 3)

        // DEVICE_INFO and DEVICE_MEMORY both start the same prefetch; the two checks exclude each
        // other, so it runs at most once per view creation.
        if (pendingAction == AnalyticsCategory.DEVICE_INFO) {
            launchPrefetch()
        }
        if (pendingAction == AnalyticsCategory.DEVICE_MEMORY) {
            launchPrefetch()
        }


        binding.continueButton.setOnClickListener(ClickDispatcher(this, 9))
    }

}
