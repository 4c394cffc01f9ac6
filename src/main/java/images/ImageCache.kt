package images

import app.calibration.sensor.ProgressCallback
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment

/**
 * The light calibration's link back to its screen: the sensor handler reaches the screen's view
 * model through fragment, and a finished run moves the screen on to the next step.
 */
class ImageCache(@JvmField val fragment: CalibrationLightFragment) : ProgressCallback {

    // The light screen shows no progress bar, only its animation, so progress is not drawn.
    override fun onProgress(i: Int) {
    }

    override fun onFinished() {
        fragment.navigateToNextStep()
    }
}
