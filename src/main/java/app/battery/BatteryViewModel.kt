package app.battery

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

/**
 * context is only a constructor argument and is not kept as a property.
 */
class BatteryViewModel(val repository: SensorRepository, context: Context) : ViewModel() {

    /** Records the BATTERY_INFO section in the repository (SuspendStateMachine's last kind). */
    suspend fun load() = app.common2.SuspendStateMachine(29, 0, this)(null)
}
