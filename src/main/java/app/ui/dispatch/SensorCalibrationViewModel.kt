/*
 * Mirrors the repository's gyroscope LiveData into sensorData for as long as the view model lives.
 * observeForever starts in init, and onCleared removes that same observer. Nothing here writes
 * sensorResult.
 */
package app.ui.dispatch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository
import app.locale.ConsumableValue
import app.model.SensorType
import com.utils.antivirustoolkit.data.models.SensorModel

    class SensorCalibrationViewModel(
        val sensorRepository: SensorRepository,
        context: Context
    ) : ViewModel() {
        val sensorData: MutableLiveData<SensorModel> = MutableLiveData()
        val sensorResult: MutableLiveData<ConsumableValue> = MutableLiveData()
        private val gyroscopeLiveData = sensorRepository.getSensorLiveData(SensorType.GYROSCOPE)
        /**
         * The observer is kept in a field so onCleared removes the exact instance that was
         * registered; null readings pass through as null.
         */
        private val sensorObserver = Observer<SensorModel?> { sensorData.value = it }

        init {
            gyroscopeLiveData.observeForever(sensorObserver)
        }

        override fun onCleared() {
            gyroscopeLiveData.removeObserver(sensorObserver)
            super.onCleared()
        }
    }
