package pixel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/** View model of the screen-pixel test: the pixel row, and the calibrated row once the colour cycle ends. */
class PixelViewModel(val repository: SensorRepository, context: Context) : ViewModel() {

    val sensor = MutableLiveData<SensorModel>()
    val resultData = MutableLiveData<ConsumableValue>()

    private val sensorLiveData = repository.getSensorLiveData(SensorType.PIXEL)
    private val sensorObserver = Observer<SensorModel?> { it?.let { sensor.postValue(it) } }

    init {
        sensorLiveData.observeForever(sensorObserver)
    }

    override fun onCleared() {
        sensorLiveData.removeObserver(sensorObserver)
        super.onCleared()
    }

    /** Writes the pixel row as ok, fixed now, and hands it to the screen. */
    suspend fun finishCalibration() {
        val model = sensor.value ?: SensorModel(SensorType.PIXEL.name, null, null, null)
        model.isOk = true
        model.lastFixed = System.currentTimeMillis()
        repository.updateSensor(model).flowOn(Dispatchers.IO).collect()
        resultData.postValue(ConsumableValue(model))
    }
}
