/*
 * Keeps a forever observer on the repository's compass sensor data for the whole life of this view
 * model, and removes it in onCleared.
 */
package app.callbacks

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.observe.ObserverAdapter
import app.model.SensorType

class CompassViewModel(
    val repository: SensorRepository,
    context: Context
) : ViewModel() {

    val compassValues = MutableLiveData<Any?>()
    val compassState = MutableLiveData<Any?>()

    private val data: LiveData<*> = repository.getSensorData(SensorType.COMPASS)
    private val observer = ObserverAdapter(androidx.room.DispatchingCallback(this, 28), 6)

    init {
        // observeForever has no lifecycle owner, so the removal in onCleared is the only thing
        // that stops delivery to this observer.
        data.observeForever(observer)
    }

    override fun onCleared() {
        data.removeObserver(observer)
        super.onCleared()
    }
}
