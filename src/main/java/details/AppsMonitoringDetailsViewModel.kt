package details

import androidx.lifecycle.ViewModel

/** View model of the app details screen, which keeps no state of its own. */
class AppsMonitoringDetailsViewModel : ViewModel()
