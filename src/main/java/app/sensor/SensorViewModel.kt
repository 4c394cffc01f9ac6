/*
 * Observes the repository's sensor LiveData for the whole life of the view model, through an
 * ObserverAdapter wrapped around a CalibrationDispatcher.
 */
package app.sensor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.files.CalibrationDispatcher
import app.observe.ObserverAdapter
import com.utils.antivirustoolkit.data.models.SensorModel

class SensorViewModel(repository: SensorRepository, context: Context) : ViewModel() {

    val sensorsData = MutableLiveData<List<SensorModel>>()

    private val sensorsSource = repository.getSensorsLiveData()
    private val sensorsObserver = ObserverAdapter(CalibrationDispatcher(this, 21), 18)

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        sensorsSource.observeForever(sensorsObserver)
    }

    override fun onCleared() {
        sensorsSource.removeObserver(sensorsObserver)
        super.onCleared()
    }
}
