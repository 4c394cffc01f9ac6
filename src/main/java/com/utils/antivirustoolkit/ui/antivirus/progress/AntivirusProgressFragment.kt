/*
 * Runs the antivirus scan progress screen: onCreateView binds the layout and both view models,
 * then onViewCreated builds a request client, picks the timer length in startScanTimer, starts a
 * ProgressTimer and may launch ScanRoutine on an IO coroutine. Step texts cycle through
 * showNextStep and animateStatusIn, while onPause and onResume stop and restart the timer until
 * the scan is complete. When results arrive, onScanComplete records the time and posts further
 * work to the main thread, and navigateToResult moves to the result screen at most once, guarded
 * by the view model's active flag.
 */
package com.utils.antivirustoolkit.ui.antivirus.progress

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.AntivirusProgressBinding
import channels.ChannelType
import app.ui.click.ClickDispatcher
import com.utils.antivirustoolkit.R
import config.AdConfigBuilder
import app.data.queries.SensorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainViewModel
import network.RequestClient
import app.progress2.ColorAnimationListener
import progress.ProgressBaseFragment
import app.progress2.ProgressNavigation
import app.progress2.ProgressRunnable
import app.progress2.ProgressTimer
import app.progress2.ProgressViewModel
import progress.ScanRoutine
import region.RegionCode
import app.actions.ActionModel
import java.util.Calendar

class AntivirusProgressFragment : ProgressBaseFragment(), ChannelType {

    lateinit var viewModel: ProgressViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: AntivirusProgressBinding
    var adHelper: SensorRepository? = null

    /**
     * Colors for animateBackground; both default to 0x000000, which as ARGB is fully transparent
     * black, so the animation shows no change until they are set.
     */
    var startColor = 0x000000
    var endColor = 0x000000
    /**
     * Timer length in ms; startScanTimer overwrites this default before the timer is built.
     */
    var durationMillis: Long = 15000
    var timer: ProgressTimer? = null

    /**
     * Index of the next entry in the step text array, advanced by each showNextStep call.
     */
    var stepIndex = 0
    var paused = false
    /**
     * Once true, onResume no longer restarts the timer or the step animation.
     */
    var scanComplete = false

    var reservedCounterA = 0
    var reservedCounterB = 0
    var reservedFlagA: Boolean = false

    fun showNextStep() {
        val steps = resources.getStringArray(R.array.progress_steps_antivirus)
        // Past the end of the array getOrNull gives null, so a random step is shown instead: with
        // three steps, index 3 and beyond pick randomly; an empty array would make random() throw.
        val next = steps.getOrNull(stepIndex) ?: steps.random()
        binding.stepText.text = next
        stepIndex++
    }

    fun onScanComplete(scanResults: ArrayList<*>) {
        val context = context
        // The timestamp is only stored while the fragment is attached; a detached fragment skips
        // it but still posts the follow-up.
        if (context != null) {
            com.bumptech.glide.c_2.Y(
                context,
                "LAST_AV_SCAN",
                Calendar.getInstance().timeInMillis,
            )
        }
        // Posting to the main looper runs the follow-up on the UI thread whichever thread calls
        // this method.
        Handler(Looper.getMainLooper()).post(com.google.firebase.crashlytics.internal.metadata.a_2(26, this, scanResults))
    }

    fun animateBackground(view: View) {
        // Use ValueAnimator to animate color from startColor to endColor
        val colorAnimation = android.animation.ValueAnimator().apply {
            // ArgbEvaluator interpolates each channel, alpha included, between the two ints.
            setIntValues(startColor, endColor)
            setEvaluator(ArgbEvaluator())

            // Update the background color of the given view
            addUpdateListener(ColorAnimationListener(view, 0))

            // Set the duration for the color animation
            duration = 500
        }

        // Start the color transition
        colorAnimation.start()
    }

    fun navigateToResult() {
        // The active flag makes navigation happen at most once per view model, even if several
        // callers reach here.
        if (!viewModel.active) {
            viewModel.active = true
            // If the activity's view model holds an interstitial, navigation is handed to it via
            // ProgressNavigation; otherwise the fragment navigates to the result screen directly.
            mainViewModel.interstitial?.showInterstitial(requireActivity(), ProgressNavigation(this, 3)) ?: findNavController().navigate(R.id.antivirusResultFragment)
        }
    }

    fun animateStatusIn() {
        binding.stepText.apply {
            // The text starts hidden and 100 px below its place, then fades and slides in over 200
            // ms after a 100 ms delay.
            alpha = 0f
            translationY = 100f
            animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(200)
                .setStartDelay(100)
                .withEndAction(
                    ProgressRunnable(
                        this@AntivirusProgressFragment,
                        1,
                    ),
                )
                .start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_antivirus_progress, container, false)
        viewModel = ViewModelProvider(this).get(ProgressViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        // A missing level argument falls back to the LOW name; valueOf throws
        // IllegalArgumentException for a string that is not a constant name.
        val level = arguments?.getString("level") ?: ActionModel.LOW.name
        ActionModel.valueOf(level)

        com.bumptech.glide.e.J(requireActivity())

        // Add spacing
        binding.root.apply {
            setPadding(0, com.bumptech.glide.e.w(requireActivity()), 0, com.bumptech.glide.e.u(requireActivity()))
        }
        return binding.root
    }
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // If results are ready but navigation has not happened yet, go straight to the result
        // screen and skip the restart.
        if (viewModel.ready && !viewModel.active) {
            findNavController().navigate(R.id.antivirusResultFragment)
            return
        }
        if (!scanComplete) {
            // The current run is cancelled first, then started again, and a fresh step text is
            // animated in.
            timer?.cancel()
            timer?.start()
            paused = false
            showNextStep()
            animateStatusIn()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the request client cancelled when the fragment stops; the cast expects the built
        // client to be a RequestClient.
        adHelper?.let {
            (it.client as RequestClient).cancelled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val helper = SensorRepository(null, 3)
        adHelper = helper
        val configBuilder = AdConfigBuilder(requireContext())
        configBuilder.region = RegionCode.INTL
        configBuilder.connectTimeout = 30000
        configBuilder.readTimeout = 30000
        // The 30000 timeouts are set on the builder before build(), so the client is created with
        // them.
        helper.client = configBuilder.build()
        // startScanTimer must run before ProgressTimer is constructed, because durationMillis is
        // passed to the timer at construction.
        startScanTimer()
        timer = ProgressTimer(this, durationMillis)
        timer?.start()
        binding.actionButton.setOnClickListener(
            ClickDispatcher(
                this,
                29,
            ),
        )
    }

    fun startScanTimer() {
        val type = arguments?.getString("type")
        // Both branches use a 300000 ms (five minute) duration; they differ only in the last
        // ScanRoutine argument, 0 for deep and 1 for any other or missing type, and the routine
        // starts only when mainViewModel.isEnabled() is false.
        if (type=="deep") {
            durationMillis = 300000L
            if (!mainViewModel.isEnabled()) {
                CoroutineScope(Dispatchers.IO).launch(block = ScanRoutine(this,null,0))
            }

        } else {
            durationMillis = 300000L
            if (!mainViewModel.isEnabled()) {
                CoroutineScope(Dispatchers.IO).launch(block = ScanRoutine(this,null,1))
            }
        }
    }

    fun showRemainingSeconds(remainingSeconds: Int) {
        // The seconds count is passed into the wait string as text.
        binding.waitText.text =
            getString(R.string.please_wait_it_can_take_up_to_seconds, remainingSeconds.toString())
    }
}
