package sensorcalibration

import android.view.View
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment

/** Click listener of the sensor list screen; each of its views ([index] 0 start button, 1 and 2 the calibration banners) starts the sequence of the sensors still to calibrate, in list order, with the first of them. */
class SensorClickListener(val fragment: SensorCalibrationFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val pending = fragment.viewModel.sensorsLiveData.value?.filter { it.isOk != true }?.toMutableList() ?: return
        val first = pending.firstOrNull() ?: return
        // Each step removes its sensor once calibrated and moves it to the calibrated ones.
        fragment.mainViewModel.dataLiveData.value = pending
        fragment.mainViewModel.calibrationData.value = ArrayList()
        fragment.navigateToCalibration(first)
    }
}
