/*
 * Continues the progress screen after an interstitial. Types 0 and 1 launch types 2 and 3 within
 * the fragment's view lifecycle, and those two both navigate to the next screen.
 */
package app.progress

import app.common.CommonUtils.Companion.launchInLifecycle
import com.utils.antivirustoolkit.ui.progress.ProgressFragment

class ProgressObserverAction(
    val fragment: ProgressFragment,
    val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                fragment.viewLifecycleOwner.launchInLifecycle(ProgressObserverAction(fragment, 2))
            }
            1 -> {
                fragment.viewLifecycleOwner.launchInLifecycle(ProgressObserverAction(fragment, 3))
            }
            2 -> fragment.navigateToNextScreen()
            else -> fragment.navigateToNextScreen()
        }
    }
}
