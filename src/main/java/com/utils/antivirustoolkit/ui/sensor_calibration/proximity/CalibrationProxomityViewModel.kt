package com.utils.antivirustoolkit.ui.sensor_calibration.proximity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel

/** View model of the proximity screen: the proximity row, and the row handed on once calibrated. */
class CalibrationProxomityViewModel(val repository: SensorRepository, context: Context) : ViewModel() {
    val sensorData: MutableLiveData<SensorModel> = MutableLiveData()
    val sensorResult: MutableLiveData<ConsumableValue> = MutableLiveData()

    init {
        repository.getSensorLiveData(SensorType.PROXIMITY).observeForever { sensorData.value = it }
    }
}
