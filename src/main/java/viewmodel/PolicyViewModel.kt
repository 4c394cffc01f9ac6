package viewmodel

import androidx.lifecycle.ViewModel

/** View model of the privacy policy screen, which keeps no state of its own. */
class PolicyViewModel : ViewModel()
