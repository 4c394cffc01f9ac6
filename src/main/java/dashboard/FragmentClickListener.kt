package dashboard

import android.view.View
import app.model.AnalyticsCategory
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment

/**
 * Clicks on the dashboard: kind 0 is the demo-mode banner, which opens the permission intro, and
 * kind 1 the main scan button, which opens the antivirus section like its card.
 */
class FragmentClickListener(val fragment: DashboardFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (fragment.activity as MainActivity?)?.navigateToPermissionIntro()
            else -> fragment.onSectionClicked(AppSectionModel(AnalyticsCategory.ANTIVIRUS.name, null, null, null))
        }
    }
}
