package sensorcalibration

import android.view.View
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment

/** Click listener of the sensor list screen; each of its views ([index] 0 start button, 1 and 2 the calibration banners) starts with the first listed sensor. */
class SensorClickListener(val fragment: SensorCalibrationFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val first = fragment.viewModel.sensorsLiveData.value?.firstOrNull() ?: return
        fragment.navigateToCalibration(first)
    }
}
