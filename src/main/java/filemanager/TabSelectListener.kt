/*
 * Implements a tab-selected handler as a function type: it maps the chosen tab's label to a view
 * pager page, then asks the security dialog to refresh its biometric button.
 */
package filemanager

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.dialogs.SecurityDialog as LockScreenTabs
import com.utils.antivirustoolkit.R

class TabSelectListener(
    val tabInterface: LockScreenTabs,
    val view: View
) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        // Labels are compared case-insensitively against the localized strings. Pattern gives page
        // 0, pin gives page 1, and any other label gives page 2.
        tabInterface.viewPager.currentItem = when {
            tab.text.toString()
                .equals(view.resources.getString(R.string.pattern), ignoreCase = true) -> 0
            tab.text.toString()
                .equals(view.resources.getString(R.string.pin), ignoreCase = true) -> 1
            else -> 2
        }
        LockScreenTabs.refreshBiometricButton(tabInterface)
    }
}
