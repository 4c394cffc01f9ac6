/*
 * Turns SensorEvent messages into calibration progress, with the constructor's mode picking one of
 * five routines: shake strength for the accelerometer screen, per-axis extremes for the gyroscope
 * screen, relative changes of the first value, readings that dip below 1, or a plain count of
 * messages for the step screen. All progress lives in shared holder objects rather than in the
 * handler, so counters persist between messages until something resets them. Each message's obj is
 * expected to be a SensorEvent, and the cast throws otherwise. Each routine pushes progress to its
 * fragment or callback, and on reaching its goal stops SensorHub listening and signals completion.
 */
package app.calibration.sensor

import android.hardware.SensorEvent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.viewModelScope
import app.widget.WidgetHelper
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import sensor.SensorHub

/**
 * mode is fixed per instance. handleMessage runs on the given looper's thread, so
 * Looper.myLooper() inside it returns that same looper.
 */
class CalibrationHandler(looper: Looper, val mode: Int) : Handler(looper) {
    override fun handleMessage(inputMessage: Message) {
        when (mode) {
            0 -> {
                val event = inputMessage.obj as SensorEvent
                // Despite the name, this keeps the largest absolute component of the event, not a
                // sum; e.g. values (0.4, -2.6, 1.0) give 2.6.
                var accelTotal = 0f
                for (value in event.values) {
                    val add = abs(value)
                    if (add > accelTotal)
                        accelTotal = add
                }
                val intervalTime = 333
                // At most one reading per 333 ms counts. The timestamp is refreshed even when the
                // reading then proves too weak, so a weak reading also starts a new window.
                if (System.currentTimeMillis() < MainHandlerHolder.timestamp + intervalTime) return
                MainHandlerHolder.timestamp = System.currentTimeMillis()
                if (accelTotal < 1.5f) return
                // Stronger shakes advance the progress faster
                if (accelTotal > 2.25f)
                    MainHandlerHolder.state += 1
                if (accelTotal > 1.5f * 2)
                    MainHandlerHolder.state += 1
                MainHandlerHolder.state += 1
                // Each counted shake adds 1 to 3 to state: a strength of 2.0 adds 1, 2.5 adds 2,
                // 3.5 adds 3. Progress is state scaled so that 40 means 100 percent, and the goal
                // of 95 is first met at state 38, since 38 * 100 / 40 = 95.
                MainHandlerHolder.mode =
                    MainHandlerHolder.state * 100 / 40
                val percent = MainHandlerHolder.mode
                MainHandlerHolder.listener?.let { listener ->
                    val fragment = listener.fragment as CalibrationAccelerometerFragment
                    // The update is posted to this handler's own looper, so it runs after the
                    // current message finishes rather than inline.
                    Handler(Looper.myLooper()!!).post { fragment.updateProgress(percent) }
                }
                if (MainHandlerHolder.mode < 95) return
                // The fragment is told to finish only after the sensor is stopped; state is not
                // reset here.
                SensorHub.manager.stopListening()
                MainHandlerHolder.listener?.let { listener ->
                    val fragment = listener.fragment as CalibrationAccelerometerFragment
                    Handler(Looper.myLooper()!!).post { fragment.onCalibrationFinished() }
                }
            }

            1 -> {
                // The first readings are skipped
                if (ProgressTracker.frame < 10) {
                    ProgressTracker.frame++
                    return
                }
                val event = inputMessage.obj as SensorEvent
                try {
                    // The first usable reading of each axis becomes its baseline. A field that is
                    // still exactly 0 counts as unset, so a 0 reading leaves it to be filled by a
                    // later one.
                    if (ProgressTracker.progressY == 0F)
                        ProgressTracker.progressY = event.values[0]
                    if (ProgressTracker.scaleX == 0F)
                        ProgressTracker.scaleX = event.values[1]
                    if (ProgressTracker.rotation == 0F)
                        ProgressTracker.rotation = event.values[2]
                    // Tracks the maximum and minimum seen per axis: axis 0 into progressX/speed,
                    // axis 1 into targetY/targetX, axis 2 into alpha/scaleY.
                    if (event.values[0] > ProgressTracker.progressX)
                        ProgressTracker.progressX = event.values[0]
                    if (event.values[0] < ProgressTracker.speed)
                        ProgressTracker.speed = event.values[0]
                    if (event.values[1] > ProgressTracker.targetY)
                        ProgressTracker.targetY = event.values[1]
                    if (event.values[1] < ProgressTracker.targetX)
                        ProgressTracker.targetX = event.values[1]
                    if (event.values[2] > ProgressTracker.alpha)
                        ProgressTracker.alpha = event.values[2]
                    if (event.values[2] < ProgressTracker.scaleY)
                        ProgressTracker.scaleY = event.values[2]
                } catch (e: Exception) {
                    // An event with fewer than three values throws on the index and skips the
                    // remaining updates, but the scores below are still recomputed from the stored
                    // extremes.
                    e.printStackTrace()
                }

                // The axis 0 score is half of (|min| + |max| - |baseline|) / 3, as a percent: min
                // -3, max 3 and baseline 0 give 100 * (1 + 1 - 0) / 2 = 100. A baseline beyond 5
                // in magnitude nearly doubles the score. Only the upper bound is capped, so the
                // result can be negative.
                ProgressTracker.pendingCount =
                    (100 * (abs(ProgressTracker.speed) / 3 + abs(ProgressTracker.progressX) / 3 - abs(
                        ProgressTracker.progressY
                    ) / 3) / 2).toInt()
                if (abs(ProgressTracker.progressY) > 5)
                    ProgressTracker.pendingCount =
                        (ProgressTracker.pendingCount * 1.95).roundToInt()
                if (ProgressTracker.pendingCount > 100)
                    ProgressTracker.pendingCount = 100

                // Same formula for axis 1, with scaleX as the baseline.
                ProgressTracker.doneCount =
                    (100 * (abs(ProgressTracker.targetX) / 3 + abs(ProgressTracker.targetY) / 3 - abs(
                        ProgressTracker.scaleX
                    ) / 3) / 2).toInt()
                if (abs(ProgressTracker.scaleX) > 5)
                    ProgressTracker.doneCount =
                        (ProgressTracker.doneCount * 1.95).roundToInt()
                if (ProgressTracker.doneCount > 100)
                    ProgressTracker.doneCount = 100

                // Same formula for axis 2, with rotation as the baseline, scaleY as the minimum
                // and alpha as the maximum.
                ProgressTracker.errorCount =
                    (100 * (abs(ProgressTracker.scaleY) / 3 + abs(ProgressTracker.alpha) / 3 - abs(
                        ProgressTracker.rotation
                    ) / 3) / 2).toInt()
                if (abs(ProgressTracker.rotation) > 5)
                    ProgressTracker.errorCount =
                        (ProgressTracker.errorCount * 1.95).roundToInt()
                if (ProgressTracker.errorCount > 100)
                    ProgressTracker.errorCount = 100

                ProgressTracker.listener?.let { listener ->
                    val pending = ProgressTracker.pendingCount
                    val done = ProgressTracker.doneCount
                    val error = ProgressTracker.errorCount
                    val fragment = listener.fragment as CalibrationGyroscopeFragment
                    // The bar's maximum is 350, while the three capped scores sum to at most 300,
                    // so the bar never fills completely.
                    fragment.binding.progressLayout.progressBar.progressMax = 350f
                    fragment.binding.progressLayout.progressBar.setProgressWithAnimation(
                        (pending + done + error).toFloat(),
                        50L
                    )
                }
                // Finishing needs all three axes at once: 95 for the first two and only 85 for the
                // third.
                if (ProgressTracker.pendingCount < 95 || ProgressTracker.doneCount < 95 || ProgressTracker.errorCount < 85)
                    return
                SensorHub.manager.stopListening()
                ProgressTracker.listener?.let { listener ->
                    val viewModel = (listener.fragment as CalibrationGyroscopeFragment).viewModel
                    // finishCalibration runs in the view model's coroutine scope, so it is tied to
                    // that view model's lifetime rather than to this handler.
                    viewModel.viewModelScope.launch {
                        ActivityHelper.finishCalibration(viewModel)
                    }
                }
            }

            2 -> {
                val event = inputMessage.obj as SensorEvent
                val value = event.values[0]
                val last = ProgressConstants.cachedFloat
                // The first reading is only stored as the reference; nothing is counted for it.
                if (last == null) {
                    ProgressConstants.cachedFloat = value
                } else {
                    val lastValue = last.toFloat()
                    // Relative change against the last counted reading
                    val change = abs(value - lastValue) / lastValue
                    // A reading counts when it differs from the reference by at least
                    // timeoutSeconds percent; e.g. reference 10 and reading 11 give a change of
                    // 0.1, i.e. 10 percent. With a reference of 0 the division gives Infinity,
                    // which counts, or NaN for another 0 reading, which does not.
                    if (change * 100 >= ProgressConstants.timeoutSeconds) {
                        ProgressConstants.retryCount++
                        ProgressConstants.cachedFloat = value
                        // Only counted readings replace the reference, so slow drift adds up until
                        // it crosses the threshold. Progress is density over 3 as a percent, e.g.
                        // 2 counts give 66.
                        ProgressConstants.density += 1f
                        val percent = (ProgressConstants.density / 3 * 100).toInt()
                        ProgressConstants.imageLoader?.onProgress(percent)
                        // Once retryCount reaches maxAttempts, listening stops, calibration
                        // finishes, and the shared state is reset 300 ms later on the main looper.
                        if (ProgressConstants.retryCount >= ProgressConstants.maxAttempts) {
                            SensorHub.manager.stopListening()
                            ProgressConstants.imageLoader?.let { loader ->
                                val viewModel = loader.fragment.viewModel
                                viewModel.viewModelScope.launch {
                                    ActivityHelper.finishCalibration(viewModel)
                                }
                            }
                            Handler(Looper.getMainLooper()).postDelayed(
                                { ProgressConstants.reset() }, 300
                            )
                        }
                    }
                }
            }

            3 -> {
                val event = inputMessage.obj as SensorEvent
                val value = event.values[0]
                // A reading below 1 counts only while no count is active, so one dip produces one
                // count rather than one per event.
                if (value < 1f && !AnimationState.active) {
                    SensorHub.manager.stopListening()
                    // Listening is stopped before the halfway screen is shown 500 ms later on the
                    // main looper.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { CompassAlignmentManager.fragment.showHalfway(firstHalf = true) }, 500
                    )
                    AnimationState.active = true
                    AnimationState.count++
                    AnimationState.volume = (AnimationState.count / 3 * 100).toFloat()
                    // volume is count over 3 scaled to percent and goes to the callback on each
                    // count. At 100 the second half is shown instead.
                    AnimationState.callback?.onProgress(AnimationState.volume.toInt())
                    if (AnimationState.volume >= 100) {
                        SensorHub.manager.stopListening()
                        AnimationState.callback?.onFinished()
                        Handler(Looper.getMainLooper()).postDelayed(
                            { CompassAlignmentManager.fragment.showHalfway(firstHalf = false) }, 300
                        )
                    }
                }
                // A negative reading keeps the active flag set. Any other reading clears it 700 ms
                // later, including the reading that just set it, which allows the next count.
                if (value < 0f)
                    return
                Handler(Looper.getMainLooper()).postDelayed(
                    { AnimationState.active = false }, 700
                )
            }

            else -> {
                val event = inputMessage.obj as SensorEvent
                // Every message is one step, whatever the event holds. offsetY is 10 percent per
                // step, e.g. 7 steps give 70.
                ProgressHolder.offsetX++
                ProgressHolder.offsetY = (ProgressHolder.offsetX / 10F * 100).toInt()
                ProgressHolder.loader?.let { loader ->
                    val fragment = loader.target as CalibrationStepFragment
                    // The text counts down the steps left until 5, then until 10: at 3 steps it
                    // shows 2, at 7 it shows 3.
                    fragment.binding.stepText.text =
                        if (ProgressHolder.offsetX < 5)
                            fragment.getString(
                                R.string.calibrating_step_left,
                                (5 - ProgressHolder.offsetX).toString()
                            ) else fragment.getString(
                            R.string.calibrating_step_right,
                            (10 - ProgressHolder.offsetX).toString()
                        )
                    // The halfway screen is shown only at exactly 5 steps.
                    if (ProgressHolder.offsetX == 5)
                        fragment.showHalfway(true)
                }
                ProgressHolder.loader?.onProgress(ProgressHolder.offsetY)
                // At 10 steps offsetY reaches 100: listening stops, the device vibrates, and
                // calibration finishes. StepState.active is cleared 300 ms later on the main
                // looper.
                if (ProgressHolder.offsetY < 100) return
                SensorHub.manager.stopListening()
                ProgressHolder.loader?.let { loader ->
                    val fragment = loader.target as CalibrationStepFragment
                    WidgetHelper.vibrate(fragment.requireContext())
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        ActivityHelper.finishCalibration(viewModel)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({ StepState.active = false }, 300)
            }
        }
    }
}
