/*
 * Holds the shared speed-test state: server url, fixed test settings, and LiveData that observers
 * watch.
 */
package app.speedtest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

class SpeedTestViewModel(val repository: SensorRepository, val context: Context): ViewModel() {
    /**
     * Set from the server list and used by testRun as the test base url.
     */
    var url: String? = null
    val connectionCount = 12
    val sizeMode = 2
    val dataResult = MutableLiveData<Any>()
    val resultState = MutableLiveData<Any>()
    val premiumFlag = MutableLiveData(false)
    val loadingState = MutableLiveData<Any>()
}
