package sensorcalibration

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import com.utils.antivirustoolkit.data.models.SensorModel

/** View model of the sensor list screen: the stored sensor rows, kept up to date from [repository]. */
class CalibrationViewModel(val repository: SensorRepository, context: Context) : ViewModel() {
    val sensorsLiveData: LiveData<List<SensorModel>> = repository.getSensorsLiveData()
}
