package dashboard

import app.locale.ConsumableValue
import app.model.AnalyticsCategory
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment

/**
 * Observer body of the dashboard's scan result (kind 2): a one-shot section posted there is opened
 * once, as if its card had been clicked.
 */
class FragmentCallback(val fragment: DashboardFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val section = (value as ConsumableValue?)?.consume() as AnalyticsCategory?
        if (section != null) {
            fragment.onSectionClicked(AppSectionModel(section.name, null, null, null))
        }
        return Unit
    }
}
