package app.calibration

import android.content.Context
import app.data.queries.SensorRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.locale.ConsumableValue
import com.utils.antivirustoolkit.data.models.SensorModel

/** View model of the accelerometer screen: the accelerometer's row and the readings collected so far. */
class AccelerometerViewModel(val repository: SensorRepository, context: Context) : ViewModel() {
    val sensor = MutableLiveData<SensorModel>()
    val readingsLiveData = MutableLiveData<List<Float>>(emptyList())
    val calibrationEvent = MutableLiveData<ConsumableValue>()
}
