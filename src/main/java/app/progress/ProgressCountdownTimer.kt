/*
 * Drives two timed screens through one CountDownTimer subclass, where the constructor fixes
 * actionType and what owner and payload hold. On the progress screen, each tick raises a shared
 * counter and shows it as a percentage in three views. Reaching 100, or an allowed early
 * completion, ends the flow through an interstitial whose callback navigates, or by navigating
 * directly. For pixel calibration, a 30-second timer ticks every 3 seconds, and each tick fades
 * the color view to a random color from the array. Finishing launches the view model's
 * finishCalibration.
 */
package app.progress

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.progress2.ColorAnimationListener as ViewUpdateListener
import app.model.ProgressState
import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Random

class ProgressCountdownTimer : CountDownTimer {
    val actionType: Int
    val owner: Any
    val payload: Any

    /**
     * The counter is a shared Ref, so whoever passed it sees the value this timer increments.
     */
    constructor(counter: Ref.IntRef, fragment: ProgressFragment, millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {
        actionType = 0
        owner = counter
        payload = fragment
    }

    /**
     * 30000 ms with a 3000 ms interval gives about ten color changes before onFinish.
     */
    constructor(fragment: CalibrationPixelFragment, colors: IntArray) : super(30000L, 3000L) {
        actionType = 1
        owner = fragment
        payload = colors
    }

    override fun onTick(millisUntilFinished: Long) {
        when (actionType) {
            0 -> {
                val counter = owner as Ref.IntRef
                counter.element++
                val fragment = payload as ProgressFragment

                val percentView = fragment.binding.percentView
                percentView.percentage = counter.element.toString() + "%"
                percentView.invalidate()
                fragment.binding.percentageText.text = counter.element.toString() + "%"
                fragment.binding.primaryProgress.progress = counter.element

                // Calls onFinish directly once the counter reaches 100, for example on the tick
                // that moves it from 99 to 100. The finished flag set there stops later ticks from
                // calling it again.
                if (counter.element >= 100 && !fragment.viewModel.finished) {
                    this.onFinish()
                }
                // Completes the progress at once when waiting for ads and the ad state allows it
                if (fragment.waitForAds && !fragment.viewModel.completedEarly && fragment.mainViewModel.flagLiveData.value == false) {
                    val fullPercentView = fragment.binding.percentView
                    fullPercentView.percentage = "100%"
                    fullPercentView.invalidate()
                    fragment.binding.percentageText.text = "100%"
                    fragment.binding.primaryProgress.progress = 100
                    // Cancelling stops further ticks, and setting both flags keeps both this
                    // branch and the counter-100 branch from running again.
                    fragment.timer?.cancel()
                    fragment.viewModel.completedEarly = true
                    fragment.viewModel.finished = true

                    val listener = fragment.mainViewModel.interstitial
                    if (listener != null) {
                        // The ad is given a type-0 observer action, which navigates when the ad
                        // flow calls it back.
                        listener.showInterstitial(fragment.requireActivity(), ProgressObserverAction(fragment, 0))
                    } else {
                        fragment.navigateToNextScreen()
                    }
                }
            }

            else -> {
                val fragment = owner as CalibrationPixelFragment
                fragment.previousColor = fragment.currentColor
                val colors = payload as IntArray
                // A new Random picks any index, so the same color can come up twice in a row and
                // the fade then shows no change.
                fragment.currentColor = colors[Random().nextInt(colors.size)]

                val colorView = fragment.binding.colorView
                ValueAnimator().apply {
                    setIntValues(fragment.previousColor, fragment.currentColor)
                    // ArgbEvaluator blends each color channel separately, so the one-second fade
                    // passes through mixed colors instead of raw integer steps.
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener(ViewUpdateListener(colorView, 1))
                    duration = 1000L
                    start()
                }
            }
        }
    }

    override fun onFinish() {
        when (actionType) {
            0 -> {
                val fragment = payload as ProgressFragment
                fragment.viewModel.finished = true

                val type = fragment.type
                // Only these three progress types, or the forced flag, try an interstitial before
                // navigating. Every other type navigates at once.
                if (type == ProgressState.APPS_MONITORING || type == ProgressState.JUNK_CLEAN || type == ProgressState.FILE_MANAGER || fragment.forceShowAd) {
                    val listener = fragment.mainViewModel.interstitial
                    if (listener != null) {
                        listener.showInterstitial(fragment.requireActivity(), ProgressObserverAction(fragment, 1))
                    } else {
                        fragment.navigateToNextScreen()
                    }
                } else {
                    fragment.navigateToNextScreen()
                }
            }

            else -> {
                val viewModel = (owner as CalibrationPixelFragment).viewModel
                // finishCalibration runs as a coroutine in the view model's scope, so it is
                // cancelled if that view model is cleared.
                viewModel.viewModelScope.launch { viewModel.finishCalibration() }
            }
        }
    }
}
