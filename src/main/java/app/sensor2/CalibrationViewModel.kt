/*
 * Holds the touch screen calibration state. A forever observer, registered at construction, copies
 * the repository's TOUCH_SCREEN sensor values into sensorData. resultData holds a ConsumableValue
 * and is never set within this class, and batteryLevel starts at 0.
 */
package app.sensor2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel

class CalibrationViewModel(val repository: SensorRepository, context: Context) : ViewModel() {

    val batteryLevel = MutableLiveData(0)
    val sensorData = MutableLiveData<SensorModel>()
    val resultData = MutableLiveData<ConsumableValue>()

    private val sensorLiveData = repository.getSensorLiveData(SensorType.TOUCH_SCREEN)
    private val sensorObserver = Observer<SensorModel?> {
        it?.let {
            // postValue delivers on the main thread; if several values are posted before it runs,
            // only the last is set.
            sensorData.postValue(it)
        }
    }


    init {
        // observeForever has no lifecycle owner, so onCleared removes this observer.
        // Null values are skipped.
        sensorLiveData.observeForever(sensorObserver)
    }

    override fun onCleared() {
        sensorLiveData.removeObserver(sensorObserver)
        super.onCleared()
    }
}
