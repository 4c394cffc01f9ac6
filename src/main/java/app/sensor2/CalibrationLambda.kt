/*
 * Packs a deferred call into a () -> Any? object whose caseId selects what invoke does with target
 * and extra. Each case casts both values to the types it needs, so a mismatch throws
 * ClassCastException. Case 0 chooses the next screen after touch screen calibration. Case 1 and
 * the default case run an action through launchInLifecycle on a fragment's view lifecycle owner,
 * and cases 2 to 5 forward to static a methods. A case 1 object wraps another CalibrationLambda,
 * such as a case 0 one, so that the inner call runs within that lifecycle.
 */
package app.sensor2

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.CommonUtils.Companion.launchInLifecycle
import app.model.SensorType
import com.inmobi.media.Jn
import com.inmobi.media.Kn
import com.inmobi.media.Qo
import com.inmobi.media.Ro
import com.inmobi.media.c_2
import com.inmobi.media.k_2
import com.inmobi.media.q_2
import com.inmobi.media.w5_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment

class CalibrationLambda(
    val caseId: Int,
    val target: Any?,
    val extra: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val fragment = target as CalibrationTouchScreenFragment
                val sensor = extra as SensorModel
                // An isOk of false or null both count as not calibrated; only true goes straight
                // to navigateAfterCalibration.
                if (sensor.isOk != true) {
                    val sensorList = fragment.mainViewModel.dataLiveData.value
                    sensorList?.let {
                        // dataLiveData must hold a List, and only its first element is used.
                        // navigateAfterCalibration is the fallback when the list is null or empty.
                        val item = (it as List<*>).firstOrNull() as SensorModel?
                        item?.let { sensorItem ->
                            // Branches follow the declaration order of SensorType
                            when (SensorType.valueOf(sensorItem.sensor).ordinal) {
                                // valueOf throws IllegalArgumentException when the sensor name
                                // matches no SensorType constant, and an ordinal above 7 navigates
                                // nowhere.
                                0 -> {
                                    fragment.findNavController().navigate(R.id.calibrationAccelerometerFragment)
                                }
                                1 -> {
                                    fragment.findNavController().navigate(R.id.calibrationGyroscopeFragment)
                                }
                                2 -> {
                                    fragment.findNavController().navigate(R.id.calibrationCompassFragment)
                                }
                                3 -> {
                                    fragment.findNavController().navigate(R.id.calibartionLightFragment)
                                }
                                4 -> {
                                    fragment.findNavController().navigate(R.id.calibrationProxomityFragment)
                                }
                                5 -> {
                                    fragment.findNavController().navigate(R.id.calibrationTouchScreenFragment)
                                }
                                6 -> {
                                    fragment.findNavController().navigate(R.id.calibrationPixelFragment)
                                }
                                7 -> {
                                    fragment.findNavController().navigate(R.id.calibrationStepFragment)
                                }
                                else -> {
                                }
                            }
                        } ?: fragment.navigateAfterCalibration()
                    } ?: fragment.navigateAfterCalibration()
                } else {
                    fragment.navigateAfterCalibration()
                }
                Unit
            }
            1 -> {
                val fragment = target as CalibrationTouchScreenFragment
                val action = extra as CalibrationLambda
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // so this case must run while the view exists.
                fragment.viewLifecycleOwner.launchInLifecycle { action() }
                Unit
            }
            // Cases 2 to 5 return whatever a returns, while the other cases return Unit.
            2 -> Kn.a(target as View, extra as Jn)
            3 -> Ro.a(target as View, extra as Qo)
            4 -> c_2.a(target as c_2, extra as w5_2)
            5 -> q_2.a(target as Context, extra as k_2)
            else -> {
                val fragment = target as IntroProgressFragment
                @Suppress("UNCHECKED_CAST")
                val action = extra as () -> Unit
                fragment.viewLifecycleOwner.launchInLifecycle { action() }
                Unit
            }
        }
    }
}
