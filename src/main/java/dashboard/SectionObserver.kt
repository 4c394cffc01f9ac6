package dashboard

import app.dashboard.DashboardViewModel
import com.utils.antivirustoolkit.data.models.AppSectionModel

/** Passes each read of the sections table into [viewModel]'s section list; [kind] 0 is the dashboard. */
class SectionObserver(val viewModel: DashboardViewModel, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        viewModel.sections.value = value as List<AppSectionModel>?
    }
}
