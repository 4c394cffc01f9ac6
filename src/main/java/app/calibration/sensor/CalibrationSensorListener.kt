/*
 * Tracks a full turn of the device from orientation azimuth readings, marking four angle bands as
 * reached and reporting the turned angle with a progress percent to the callback. The angle is
 * measured from the first orientation reading, and reports are throttled by both angle change and
 * elapsed time. Accelerometer events serve only as a fallback: if progress stays below 10 for 10
 * seconds after the first accelerometer event, accumulated x-axis movement drives the reported
 * angle and percent instead. Nothing in this class resets its counters, so one instance tracks one
 * run.
 */
package app.calibration.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs
import kotlin.Pair as Pair2
import app.continuation.y_2

class CalibrationSensorListener(
    context: Context,
    val callback: y_2
) : SensorEventListener {
    val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * A failed lookup leaves the sensor null instead of failing construction.
     */
    val accelerometer: Sensor? = try {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    val orientationSensor: Sensor? = try {
        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    var initialOrientation = Float.NaN
    /**
     * One flag per angle band. Each band adds 25 to progress once, in any order.
     */
    val reachedSectors = BooleanArray(4)

    var lastAngle = 0f
    val angleThreshold = 2.0f
    var lastReportTime = 0L
    val minIntervalMillis = 500L

    var startTimeMillis = 0L
    var lastAccelValue = 0f
    var totalMovement = 0f
    var timedOut = false
    var progress = 0

    // Angle turned since the first reading, in the range (0, 360]
    fun relativeAngle(current: Float): Float {
        val rel = current - initialOrientation
        // E.g. starting at 100 degrees, a reading of 130 gives rel 30 and returns 330, while a
        // reading of 70 gives rel -30, then 330, and returns 30. The starting reading itself
        // returns 360.
        return 360 - if (rel < 0) rel + 360 else rel
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // Uses the azimuth value as the angle.
            val orientation = event.values[0]

            if (initialOrientation.isNaN()) {
                initialOrientation = orientation
            }

            // Truncated to whole degrees before band matching. Angles between bands, such as 70,
            // mark nothing.
            val angle = abs(relativeAngle(orientation).toInt())

            when (angle) {
                in 30..60 -> reachedSectors[0] = true
                in 80..110 -> reachedSectors[1] = true
                in 160..190 -> reachedSectors[2] = true
                in 250..280 -> reachedSectors[3] = true
            }

            // Two reached bands give 2 / 4 * 100 = 50.
            progress = (reachedSectors.count { it } / 4f * 100f).toInt()

            val currentAngle = relativeAngle(orientation)
            // A report needs a change of at least 2 degrees from the last reported angle and more
            // than 500 ms since the last report; lastAngle starts at 0.
            if (abs(currentAngle - lastAngle) >= angleThreshold &&
                (System.currentTimeMillis() - lastReportTime > minIntervalMillis)
            ) {
                lastReportTime = System.currentTimeMillis()
                lastAngle = currentAngle
                callback.invoke(Pair2(relativeAngle(orientation), progress))
            }
        }

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            if (startTimeMillis == 0L) {
                startTimeMillis = System.currentTimeMillis()
            }

            // Fall back to accelerometer movement when rotation makes no progress
            if (progress < 10 && System.currentTimeMillis() - startTimeMillis > 10_000L) {
                // Progress below 10 means no band is reached yet. Once set, timedOut is never
                // cleared here, and it is never set if a band is reached before the 10 seconds
                // pass.
                timedOut = true
            }

            if (timedOut) {
                val currentValue = event.values[0]
                val delta = currentValue - lastAccelValue
                // Changes of 0.5 or less are ignored and do not move the reference, so slow drift
                // adds up until it exceeds 0.5. The first reference is 0, so the first reading
                // above 0.5 in magnitude counts in full.
                if (abs(delta) > 0.5f) {
                    lastAccelValue = currentValue
                    totalMovement += abs(delta)
                }
                // The percent is `totalMovement` * 5, capped at 100, so 10 units of movement give 50
                // and an angle value of 180.
                val percent = minOf(totalMovement / 20f * 100f, 100f)
                // After the timeout this reports on every accelerometer event, without the
                // throttling used for orientation.
                callback.invoke(Pair2(percent / 100f * 360f, percent.toInt()))
            }
        }
    }
}
