package lightsensor

import android.content.Context
import app.data.queries.SensorRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.antivirustoolkit.data.models.SensorModel

/** View model of the light sensor screen: the light sensor's row and whether its calibration has finished. */
class LightViewModel(val repository: SensorRepository, context: Context) : ViewModel() {
    val sensor = MutableLiveData<SensorModel>()
    val stateLiveData = MutableLiveData<Boolean>()
}
