package app.speedtest

import app.progress.AnimationUpdateListener
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import kotlin.math.roundToInt

/**
 * Speedometer update listener for the Info WiFi fragment.
 *
 * In mode 0:
 *   invoke receives a Pair where first = test type (1 = download, 2 = upload, -1 = slow animation)
 *   and second = speed value. Moves the speedometer needle and updates the matching text view.
 *
 * In mode != 0 (ping mode):
 *   invoke receives an Int ping value and updates pingText view.
 */
class SpeedometerUpdater(
    private val fragment: InfoWifiFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Null is ignored, and any non-Pair value throws ClassCastException.
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    val speedType = pair.first as Number
                    val speedValue = pair.second as Number
                    val binding = fragment.binding
                    val speedometer = binding.speedometer
                    // Truncates before scaling, so 45.9 maps as 45, giving position 75. For 75:
                    // (25 × 0.4) + 80 = 90. Values below 0 or above 100 both land on 100.
                    var position = speedValue.toDouble().toInt()
                    // Type -1 gets the slower 1000ms sweep, and every other type gets 200ms.
                    val duration = if (speedType.toInt() == -1) 1000L else 200L
                    // Non-linear scale: 0..30 fills 0..60, 31..50 fills 61..80, 51..100 fills 80..100
                    position = when (position) {
                        in 0..30 -> position * 60 / 30
                        in 31..50 -> position + 30
                        in 51..100 -> ((position - 50.0f) * 0.4f).roundToInt() + 80
                        else -> 100
                    }
                    val animator = speedometer.animator
                    animator.setFloatValues(
                        speedometer.angleForSpeed(speedometer.currentSpeed),
                        speedometer.angleForSpeed(position)
                    )
                    animator.addUpdateListener(AnimationUpdateListener(speedometer, 5))
                    animator.addListener(NeedleAnimationListener())
                    animator.duration = duration
                    animator.start()
                    // The text shows the raw speed, not the scaled needle position, so 45.9 stays
                    // "45.9".
                    if (speedType.toInt() == 1) fragment.binding.downloadSpeedText.text = speedValue.toDouble().toString()
                    if (speedType.toInt() == 2) fragment.binding.uploadSpeedText.text   = speedValue.toDouble().toString()
                }
            }
            else -> {
                // In this mode the value must be an Int or null; any other type throws.
                val ping = value as Int?
                if (ping != null) {
                    fragment.binding.pingText.text = ping.toString()
                }
            }
        }
    }
}
