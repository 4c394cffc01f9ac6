/*
 * Dispatches clicks on the touch screen calibration page by the action given at construction.
 * Action 0 launches the suspend block that f builds for the view model. Every other action copies
 * the current sensorData value into resultData, wrapped in a ConsumableValue.
 */
package app.sensor2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.locale.ConsumableValue
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CalibrationClickListener(
    val fragment: CalibrationTouchScreenFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(fragment.touchViewModel) {
                    @Suppress("UNCHECKED_CAST")
                    this.viewModelScope.launch(
                        block = com.moloco.sdk.internal.ilrd.f(this, null, 24) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            1 -> {
                with(fragment.touchViewModel) {
                    // Nothing is published while sensorData has no value.
                    this.sensorData.value?.let {
                        resultData.value = ConsumableValue(it)
                    }
                }
            }
            else -> {
                with(fragment.touchViewModel) {
                    this.sensorData.value?.let {
                        resultData.value = ConsumableValue(it)
                    }
                }
            }
        }
    }
}
