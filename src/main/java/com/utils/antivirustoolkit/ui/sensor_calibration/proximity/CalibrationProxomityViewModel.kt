/*
 * Mirrors the repository's proximity row into sensorData for as long as the view model lives. It
 * observes forever because a view model has no lifecycle owner, and it removes that observer in
 * onCleared. sensorResult is left for the screen to post to and observe.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.proximity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel

/** View model of the proximity screen: the proximity row, and the row handed on once calibrated. */
class CalibrationProxomityViewModel(val repository: SensorRepository, context: Context) : ViewModel() {
    val sensorData: MutableLiveData<SensorModel> = MutableLiveData()
    val sensorResult: MutableLiveData<ConsumableValue> = MutableLiveData()
    private val proximityLiveData = repository.getSensorLiveData(SensorType.PROXIMITY)
    /**
     * Each emission, including null, is copied straight into sensorData.
     */
    private val proximityObserver = Observer<SensorModel?> { sensorData.value = it }

    init {
        proximityLiveData.observeForever(proximityObserver)
    }

    override fun onCleared() {
        // Without this removal the repository's LiveData would keep a reference to this cleared
        // view model.
        proximityLiveData.removeObserver(proximityObserver)
        super.onCleared()
    }
}
