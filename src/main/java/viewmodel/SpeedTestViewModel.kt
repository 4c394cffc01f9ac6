package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

/**
 * Only the repository is kept as a property; the context is just a constructor argument.
 */
class SpeedTestViewModel(val repository: SensorRepository,applcontext: Context) : ViewModel(){

    /** Records the JUNK section in the repository (DeviceInfoCoroutine's last kind). */
    suspend fun logDeviceInfo() = app.info.DeviceInfoCoroutine(4, this).run()
}
