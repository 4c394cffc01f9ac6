/*
 * Handles clicks on the device-info screen, with the action code picking one of three behaviours.
 * Code 0 navigates back toward the dashboard, and other codes pass the fragment's items to helper
 * calls.
 */
package app.info

import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment

class InfoClickListener(val fragment: InfoDeviceFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Pops the back stack only when the previous entry is the dashboard; if that pop
                // fails or another screen is behind, the activity opens the dashboard instead.
                if (fragment.findNavController().previousBackStackEntry?.destination?.id == R.id.dashboardFragment) {
                    if (fragment.findNavController().popBackStack()) {
                        return
                    }
                }
                (fragment.activity as MainActivity).openDashboard()
            }
            1 -> {
                com.bumptech.glide.d.U(fragment.requireContext(), fragment.items)
            }
            else -> {
                com.bumptech.glide.d.A(fragment.requireContext(), fragment.items)
            }
        }
    }
}
