package app.main

import app.model.AnalyticsCategory
import com.utils.antivirustoolkit.ui.MainActivity

/**
 * What the exit flow leads to. invoke(fromDialog, leave): without leave it opens [section]; with leave it
 * leaves the app ([exit]) or goes to the dashboard, at once when chosen in the dialog, otherwise through
 * the usual press-back-twice step.
 */
class ExitCallback(val activity: MainActivity, val exit: Boolean, val section: AnalyticsCategory) : (Boolean, Boolean) -> Unit {

    override fun invoke(fromDialog: Boolean, leave: Boolean) {
        when {
            !leave -> activity.navigateToSection(section, false)
            fromDialog -> if (exit) activity.finishAffinity() else activity.openDashboard()
            else -> if (exit) activity.exitOnDoubleBack() else activity.handleBackForDashboard()
        }
    }
}
