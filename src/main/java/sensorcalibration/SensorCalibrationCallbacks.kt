package sensorcalibration

import com.utils.antivirustoolkit.data.models.SensorModel

/** Host of the sensor list: opens the calibration screen of a chosen sensor. */
interface SensorCalibrationCallbacks {
    fun navigateToCalibration(sensor: SensorModel)
}
