/*
 * Routes clicks on the apps-monitoring screen by an integer type: 0 empties the filter list, 1
 * opens the filter dialog, 2 opens the sort dialog, and any other value goes back to the
 * dashboard. Each dialog reports back through a FilterCallback: type 3 stores the chosen filters
 * and type 0 stores the chosen sort order.
 */
package app.monitoring

import android.view.View
import androidx.navigation.fragment.findNavController
import appsfilter.AppsFilterDialog
import appsfilter.AppsSortDialog
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment

class ActionClickListener(private val fragment: AppsMonitoringFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Setting an empty list, rather than null, notifies appList observers that no
                // filter is selected.
                fragment.viewModel.appList.value = arrayListOf()
            }

            1 -> {
                AppsFilterDialog(fragment.viewModel.appList.value, FilterCallback(fragment, 3)).show(fragment.childFragmentManager, "PermissionFragment")
            }

            2 -> {
                AppsSortDialog(fragment.viewModel.sortOrder.value!!, FilterCallback(fragment, 0)).show(fragment.childFragmentManager, "SortByFragment")
            }

            else -> {
                val entry = fragment.findNavController().previousBackStackEntry
                // The pop is tried only when the dashboard is directly below this screen; if it is
                // not, or popBackStack returns false, openDashboard is called instead.
                if (entry != null && entry.destination != null && entry.destination!!.id == R.id.dashboardFragment) {
                    if (fragment.findNavController().popBackStack()) return
                }
                (fragment.activity as MainActivity).openDashboard()
            }
        }
    }
}
