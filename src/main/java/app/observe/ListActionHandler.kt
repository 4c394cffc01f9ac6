package app.observe

import androidx.lifecycle.ViewModel

/** View model of the file manager's section screen, which keeps no state of its own. */
class ListActionHandler : ViewModel()
