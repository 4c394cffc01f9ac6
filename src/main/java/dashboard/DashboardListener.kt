package dashboard

import com.utils.antivirustoolkit.data.models.AppSectionModel

/** What the dashboard's section list asks of the screen that shows it. */
interface DashboardListener {
    fun onSectionClicked(section: AppSectionModel)

    fun showPolicyDialog(onAgree: () -> Unit)
}
