/*
 * Handles a click on SuccessLastFragment according to the mode given at construction, moving to
 * the dashboard or back to sensor calibration.
 */
package app.sensor

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment

class CalibrationClickListener(private val fragment: SuccessLastFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                // Mode 0: if c_2.C returns true for FIRST_CALIBRATION, the count is reset to 0,
                // c_2.W stores false for it and the dashboard opens; otherwise calibration opens.
                if(c_2.C(fragment.requireContext(), "FIRST_CALIBRATION", true)){
                    fragment.mainViewModel.countLiveData.value = 0
                    c_2.W(fragment.requireContext(), "FIRST_CALIBRATION", false)
                    fragment.findNavController().navigate(R.id.action_successLastFragment_to_dashboardFragment)
                } else {
                    fragment.findNavController().navigate(R.id.action_successLastFragment_to_sensorCalibrationFragment)
                }
            }
            1 -> {
                c_2.W(fragment.requireContext(), "FIRST_CALIBRATION", false)
                // Mode 1 then runs the secondary button's own click handler.
                fragment.binding.secondaryButton.callOnClick()
            }
            else -> {
                // Any other mode reopens calibration with forceCalibrate set to true.
                val bundle = Bundle()
                bundle.putBoolean("forceCalibrate", true)
                fragment.findNavController().navigate(R.id.action_successLastFragment_to_sensorCalibrationFragment, bundle)
            }
        }
    }
}
