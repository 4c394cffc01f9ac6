/*
 * Handles clicks on the battery screen by the action given at construction. Actions 0 and 1 pass
 * the fragment's context and items to d.U and d.A, action 2 opens the system power usage summary,
 * and any other value leads back to the dashboard.
 */
package app.battery

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.d
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment

class InfoBatteryClickListener(
    val fragment: InfoBatteryFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> d.U(fragment.requireContext(), fragment.items)
            1 -> d.A(fragment.requireContext(), fragment.items)
            2 -> {
                val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
                fragment.startActivity(intent)
            }
            else -> {
                // The back stack is popped only when the dashboard is directly below; otherwise,
                // or when the pop fails, openDashboard is called, which needs the host activity to
                // be MainActivity.
                if (fragment.findNavController().previousBackStackEntry?.destination?.id == R.id.dashboardFragment) {
                    if (fragment.findNavController().popBackStack()) {
                        return
                    }
                }
                (fragment.activity as MainActivity).openDashboard()
            }
        }
    }
}
