package dashboard

import androidx.lifecycle.viewModelScope
import app.common2.SuspendStateMachine
import kotlinx.coroutines.launch
import app.dashboard.DashboardViewModel
import com.utils.antivirustoolkit.data.models.AppSectionModel

/** Passes each read of the sections table into [viewModel]'s section list; [kind] 0 is the dashboard. */
class SectionObserver(val viewModel: DashboardViewModel, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val sections = value as List<AppSectionModel>?
        // An empty table first gets a section for each category, as the sensors' observer does for sensors;
        // the write brings the table's next read.
        if (sections.isNullOrEmpty()) {
            viewModel.viewModelScope.launch { SuspendStateMachine(26, 0, viewModel)(this) }
        } else {
            viewModel.sections.value = sections
        }
    }
}
