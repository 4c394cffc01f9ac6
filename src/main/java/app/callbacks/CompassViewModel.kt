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

    init {
        val data: LiveData<*> = repository.getSensorData(SensorType.COMPASS)
        val callback = androidx.room.DispatchingCallback(this, 28)
        // observeForever is not bound to a lifecycle owner, so sensor updates arrive even with no
        // UI observing.
        data.observeForever(ObserverAdapter(callback, 6))
    }
}
