/*
 * A callable that moves an AntivirusProgressFragment to another screen, chosen by mode: 0
 * navigates to the result destination and 1 to the antivirus destination, with any navigation
 * error falling back to the activity's dashboard. Mode 2 and every other mode do not navigate at
 * once; they hand mode 1 or mode 0 to launchInLifecycle on the fragment's view lifecycle owner.
 */
package app.progress2

import androidx.navigation.fragment.findNavController
import app.common.CommonUtils.Companion.launchInLifecycle
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment

class ProgressNavigation(val fragment: AntivirusProgressFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                try {
                    fragment.findNavController().navigate(R.id.antivirusResultFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                    (fragment.activity as MainActivity?)?.openDashboard()
                }
            }
            1 -> {
                try {
                    fragment.findNavController().navigate(R.id.antivirusFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                    (fragment.activity as MainActivity?)?.openDashboard()
                }
            }
            // Reading viewLifecycleOwner needs the fragment's view to exist, and this line sits
            // outside any try block.
            2 -> fragment.viewLifecycleOwner.launchInLifecycle(ProgressNavigation(fragment, 1))
            else -> fragment.viewLifecycleOwner.launchInLifecycle(ProgressNavigation(fragment, 0))
        }
    }
}
