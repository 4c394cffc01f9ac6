package app.speedtest

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.d
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import kotlinx.coroutines.launch

/**
 * Click listener for the Info WiFi fragment:
 *  mode 0 – back button: pops back to the Dashboard, otherwise lets MainActivity open it
 *  mode 1 – hands the fragment's info items to d.U together with the context
 *  other  – runs togglePremium in the ViewModel coroutine scope
 */
class WifiClickListener(
    private val fragment: InfoWifiFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val navController = fragment.findNavController()
                val entry = navController.previousBackStackEntry
                // The pop is tried only when the previous destination is the dashboard. Otherwise,
                // or if the pop fails, MainActivity opens it, so the host must be MainActivity.
                if (entry?.destination?.id == R.id.dashboardFragment &&
                    navController.popBackStack()
                ) return
                (fragment.activity as MainActivity).openDashboard()
            }
            1 -> {
                // requireContext throws if the fragment is detached.
                val ctx = fragment.requireContext()
                val info = fragment.infoItems
                d.U(ctx, info)
            }
            else -> {
                val viewModel = fragment.viewModel
                // Runs in viewModelScope, so the toggle is cancelled if the ViewModel is cleared.
                viewModel.viewModelScope.launch {
                    togglePremium(viewModel)
                }
            }
        }
    }
}
