package app.info

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

/**
 * context is only a constructor parameter and is not kept as a property.
 */
class DeviceInfoViewModel(val repository: SensorRepository, context: Context) : ViewModel() {

    /** Records the DEVICE_INFO section in the repository (DeviceInfoCoroutine kind 0). */
    suspend fun getInfo() = DeviceInfoCoroutine(0, this).run()
}
