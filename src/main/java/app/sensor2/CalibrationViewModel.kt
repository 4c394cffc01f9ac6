package app.sensor2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel

class CalibrationViewModel(val repository: SensorRepository, context: Context) : ViewModel() {

    val batteryLevel = MutableLiveData(0)
    val sensorData = MutableLiveData<SensorModel>()
    val resultData = MutableLiveData<ConsumableValue>()


    init {
        // observeForever has no lifecycle owner, so this observer is never removed automatically.
        // Null values are skipped.
        repository.getSensorLiveData(SensorType.TOUCH_SCREEN).observeForever {
            it?.let {
                // postValue allows the update to come from any thread.
                sensorData.postValue(it)
            }
        }
    }
}
