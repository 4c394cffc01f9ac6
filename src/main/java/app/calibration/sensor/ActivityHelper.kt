/*
 * Finishes a calibration for three view model types: each marks its sensor row ok with the current
 * time, waits until the repository has saved it, then posts the row to that screen's live data;
 * other view models are left untouched.
 */
package app.calibration.sensor

import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import app.steps.StepViewModel
import app.ui.dispatch.SensorCalibrationViewModel
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import lightsensor.LightViewModel

/** Ends a sensor calibration: writes the sensor's row as ok, fixed now, and hands the result to the screen's view model. */
object ActivityHelper {

    /**
     * postValue lets the results go out from whatever thread this suspend function resumes on.
     */
    suspend fun finishCalibration(viewModel: ViewModel) {
        when (viewModel) {
            is SensorCalibrationViewModel -> viewModel.sensorResult.postValue(
                ConsumableValue(markCalibrated(viewModel.sensorRepository, viewModel.sensorData.value, SensorType.GYROSCOPE))
            )
            is StepViewModel -> viewModel.stepGoal.postValue(
                ConsumableValue(markCalibrated(viewModel.repository, viewModel.stepCount.value as SensorModel?, SensorType.STEP))
            )
            is LightViewModel -> {
                // The light screen gets the row itself plus a true state, whereas the gyroscope
                // and step screens get it wrapped in ConsumableValue.
                viewModel.sensor.postValue(markCalibrated(viewModel.repository, viewModel.sensor.value, SensorType.LIGHT))
                viewModel.stateLiveData.postValue(true)
            }
        }
    }

    private suspend fun markCalibrated(repository: SensorRepository, current: SensorModel?, type: SensorType): SensorModel {
        // Without a current row a new one is made, named after the sensor type, e.g. "LIGHT", with
        // its other fields null.
        val sensor = current ?: SensorModel(type.name, null, null, null)
        sensor.isOk = true
        sensor.lastFixed = System.currentTimeMillis()
        // collect() suspends until the update flow completes, its upstream running on IO, so the
        // row is saved before it is returned and posted.
        repository.updateSensor(sensor).flowOn(Dispatchers.IO).collect()
        return sensor
    }
}
