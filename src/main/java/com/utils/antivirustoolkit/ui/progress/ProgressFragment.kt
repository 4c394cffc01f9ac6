/*
 * Shows a timed progress screen for one feature, chosen by the "type" argument, then moves on to
 * that feature's screen. onCreateView reads the arguments, sets the feature label and picks the
 * animation. onViewCreated sets up the shield or details view, may start loading device info and
 * builds a CountDownTimer. Each onResume replays the step text and animations and starts the timer
 * unless the view model reports finished, while onPause cancels it. When the timer finishes the
 * view model is first asked to request an ad, and only if it declines does the fragment navigate,
 * at most once.
 */
package com.utils.antivirustoolkit.ui.progress

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.progress.ProgressComponentFragment
import app.progress.ProgressViewModel

import app.databinding.ProgressBinding

import app.main.MainViewModel

import com.bumptech.glide.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f
import com.utils.antivirustoolkit.R

import app.model.AnalyticsCategory as FeatureType
import app.model.ProgressState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressFragment : ProgressComponentFragment() {

    lateinit var viewModel: ProgressViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: ProgressBinding
    lateinit var type: ProgressState
    var timer: CountDownTimer? = null
    var paused = false
    /**
     * When true the timer lasts 20 s whatever the type; onFinish clears it once the view model
     * accepts an ad request, but the timer already built keeps its length.
     */
    var waitForAds = false
    private var openDashboard = false
    var forceShowAd = false

    /**
     * Both junk states share the JUNK label; the when has no else, so each ProgressState value
     * must be listed here.
     */
    fun mapToDestination(progress: ProgressState): FeatureType = when (progress) {
        ProgressState.JUNK_SCAN, ProgressState.JUNK_CLEAN -> FeatureType.JUNK
        ProgressState.DEVICE_INFO -> FeatureType.DEVICE_INFO
        ProgressState.SENSOR_CHECK -> FeatureType.SENSORS_CALIBRATION
        ProgressState.APPS_MONITORING -> FeatureType.APP_MONITORING
        ProgressState.ANTIVIRUS -> FeatureType.ANTIVIRUS
        ProgressState.DEVICE_MEMORY -> FeatureType.DEVICE_MEMORY
        ProgressState.FILE_MANAGER -> FeatureType.FILE_MANGER
        ProgressState.BATTERY_INFO -> FeatureType.BATTERY_INFO
        ProgressState.WIFI_INFO -> FeatureType.WIFI_INFO
    }

    /**
     * Counts how many times showNextStep ran and is never reset, so each resume of the same
     * fragment shows the following step.
     */
    private var stepIndex = 0
    fun showNextStep() {
        val steps = when (type) {
            ProgressState.JUNK_SCAN -> resources.getStringArray(R.array.progress_steps_junk_scan)
            ProgressState.JUNK_CLEAN -> resources.getStringArray(R.array.progress_steps_junk_clean)
            ProgressState.SENSOR_CHECK -> resources.getStringArray(R.array.progress_steps_sensor_check)
            ProgressState.APPS_MONITORING -> resources.getStringArray(R.array.progress_steps_app_monitoring)
            ProgressState.DEVICE_MEMORY -> resources.getStringArray(R.array.progress_steps_memory)
            ProgressState.BATTERY_INFO -> resources.getStringArray(R.array.progress_steps_battery)
            ProgressState.WIFI_INFO -> resources.getStringArray(R.array.progress_steps_wifi)
            else -> resources.getStringArray(R.array.progress_steps_phone_info)
        }

// Use last step if stepIndex exceeds bounds
        binding.titleText.text = steps.getOrElse(stepIndex) { steps.last() }
        stepIndex++
    }

    /**
     * Timer length in ms, with waitForAds overriding the per-type value; it is read only when the
     * timer is built in onViewCreated.
     */
    private fun getAutoAdvanceDelay(): Long {
        return if (waitForAds) {
            20000 // Wait longer for ads
        } else {
            when (type) {
                ProgressState.JUNK_SCAN -> 15000
                ProgressState.JUNK_CLEAN -> 10000
                ProgressState.DEVICE_INFO -> 10000
                ProgressState.APPS_MONITORING -> 10000
                ProgressState.DEVICE_MEMORY -> 10000
                else -> 5000 // Default for other screens
            }
        }
    }


    fun navigateToNextScreen() {
        // Only navigate if we're still on the progress fragment
        if (findNavController().currentDestination?.id == R.id.progressFragment) {
            // openDashboard takes precedence over every type.
            if (openDashboard) {
                findNavController().navigate(R.id.dashboardFragment)
                return
            }
            // ANTIVIRUS is not listed, so it falls to the empty else branch and the screen stays
            // put.
            when (type) {
                ProgressState.JUNK_SCAN -> {
                    findNavController().navigate(R.id.action_progressFragment_to_junkFragment)
                }

                ProgressState.JUNK_CLEAN -> {
                    findNavController().navigate(R.id.action_progressFragment_to_junkSuccessFragment)
                }

                ProgressState.APPS_MONITORING -> {
                    findNavController().navigate(R.id.action_progressFragment_to_appsMonitoringFragment)
                }

                ProgressState.DEVICE_INFO -> {
                    findNavController().navigate(R.id.action_progressFragment_to_infoDeviceFragment)
                }

                ProgressState.DEVICE_MEMORY -> {
                    findNavController().navigate(R.id.action_progressFragment_to_infoMemoryFragment)
                }

                ProgressState.BATTERY_INFO -> {
                    findNavController().navigate(R.id.action_progressFragment_to_infoBatteryFragment)
                }

                ProgressState.WIFI_INFO -> {
                    findNavController().navigate(R.id.action_progressFragment_to_infoWifiFragment)
                }

                ProgressState.SENSOR_CHECK -> {
                    findNavController().navigate(R.id.sensorCalibrationFragment)
                }

                ProgressState.FILE_MANAGER -> {
                    findNavController().navigate(R.id.action_progressFragment_to_fileManagerFragment)
                }

                else -> {
                    // No navigation for other types
                }
            }

        }
    }


    fun animateProgressCounter() {
        // Counts 0 to 100 in 400 ms; each frame writes the text and invalidates so PercentView
        // redraws it.
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 400
            addUpdateListener { animation ->
                binding.percentView.percentage = "${animation.animatedValue}%"
                binding.percentView.invalidate()
            }
        }
        animator.start()
    }

    fun animateShieldContainer(view: View) {
        val shieldContainer = view.findViewById<View>(R.id.shieldContainer)!!

        // Waits 800 ms, shrinks to 80% over 300 ms, then hides the shield and reveals the details
        // text.
        shieldContainer.animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(300)
            .setStartDelay(800)
            .withEndAction {
                view.findViewById<View>(R.id.shieldContainer)!!.visibility = View.GONE
                binding.detailsText.visibility = View.VISIBLE
            }
            .start()
    }

    fun animateStatusText() {
        // Starts transparent 250 px below its place so the animation slides and fades it in; the
        // animation view only plays once this finishes.
        binding.titleText.alpha = 0f
        binding.titleText.translationY = 250f

        binding.titleText.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .setStartDelay(100)
            .withEndAction { binding.animationView.playAnimation() }
            .start()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_progress, container, false
        )

        viewModel = ViewModelProvider(this).get(ProgressViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Fallback kept if reading the arguments throws below.
        type = ProgressState.DEVICE_INFO

        try {

            // valueOf throws on an unknown name; the catch then keeps DEVICE_INFO and skips the
            // three flag reads, which stay false.
            type = ProgressState.valueOf(arguments?.getString("type", "DEVICE_INFO") ?: "DEVICE_INFO")
            waitForAds = arguments?.getBoolean("waitForAds", false) ?: false
            forceShowAd = arguments?.getBoolean("forceShowAd", false) ?: false
            openDashboard = arguments?.getBoolean("openDashboard", false) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The label is the enum name of the mapped feature, e.g. JUNK_CLEAN gives "JUNK"; on
            // any exception it is set to null.
            mainViewModel.labelLiveData.value = mapToDestination(type).toString()
        } catch (e: Exception) {
            mainViewModel.labelLiveData.value = null
            e.printStackTrace()
        }

        binding.setProgressState(type)

        binding.lifecycleOwner = viewLifecycleOwner


        e.K(requireActivity())
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))

                // DEVICE_INFO, SENSOR_CHECK and ANTIVIRUS are not listed and get the phone
                // animation.
                binding.animationView.setAnimation(
                    when (type) {

                        ProgressState.JUNK_SCAN -> R.raw.radar
                        ProgressState.JUNK_CLEAN -> R.raw.trash
                        ProgressState.APPS_MONITORING -> R.raw.apps
                        ProgressState.DEVICE_MEMORY -> R.raw.memory
                        ProgressState.FILE_MANAGER -> R.raw.file
                        ProgressState.BATTERY_INFO -> R.raw.battery
                        ProgressState.WIFI_INFO -> R.raw.wifi

                        else -> R.raw.phone
                    })




        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The flag lets onFinish ignore a finish that arrives while paused; cancel stops the
        // countdown itself.
        paused = true
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Runs on every resume, so coming back to the screen advances the step text and replays
        // all three animations.
        showNextStep()
        animateStatusText()
        animateProgressCounter()
        if (!viewModel.finished)
            // start() restarts the full countdown, so time spent before a pause is not kept; the
            // timer exists here because onViewCreated runs before the first onResume.
            timer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This enables light-status icons (dark icons on light background)
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        // Only JUNK_SCAN animates the shield away; other types show the details at once and hide
        // the container.
        when (type) {
            ProgressState.JUNK_SCAN -> {
                animateShieldContainer(
                    view
                )
            }

            else -> {
                binding.detailsText.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
            }
        }

        // Device info loads for DEVICE_INFO always, and for DEVICE_MEMORY only when not heading to
        // the dashboard.
        if ((!openDashboard && type ==ProgressState.DEVICE_MEMORY) || type ==ProgressState.DEVICE_INFO) {
            val mediaHelper = f(
                requireActivity(),
                5
            )
            // loadDeviceInfo runs off the main thread on the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                mainViewModel.loadDeviceInfo(mediaHelper)
            }
        }

        // Guards against navigating more than once
        var navigated = false

        // Create timer with automatic navigation
        timer = object : CountDownTimer(getAutoAdvanceDelay(), getAutoAdvanceDelay() / 100) {
            // Ticks every hundredth of the length, e.g. every 150 ms for a 15 s junk scan, but a
            // tick does nothing.
            override fun onTick(millisUntilFinished: Long) {


            }

            override fun onFinish() {
                if (paused)
                    return

                // The second argument is true unless waiting for ads; when the view model takes
                // the request, waitForAds is cleared and this finish does not navigate.
                if (viewModel.tryToRequestAd(type, !waitForAds)) {
                    waitForAds = false
                } else if (!navigated) {
                    // navigated is shared by every finish of this timer object, so restarts after
                    // resume cannot navigate twice.
                    navigated = true
                    navigateToNextScreen()
                }
            }
        }

    }
}
