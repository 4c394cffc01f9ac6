/*
 * Keeps a permanent observer on the repository's step sensor LiveData. The observer is registered
 * in init without a lifecycle owner and removed in onCleared. Without that removal, the
 * repository's LiveData would keep this view model referenced.
 */
package app.steps

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.model.SensorType

class StepViewModel(val repository: SensorRepository, context: Context) : ViewModel() {
    val stepCount = MutableLiveData<Any>()
    val stepGoal = MutableLiveData<Any>()

    private val stepLiveData = repository.getSensorLiveData(SensorType.STEP)
    private val stepObserver = Observer<Any?> {
    }

    init {
        stepLiveData.observeForever(stepObserver)
    }

    override fun onCleared() {
        stepLiveData.removeObserver(stepObserver)
        super.onCleared()
    }
}
