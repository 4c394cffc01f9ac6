package app.ui

import androidx.lifecycle.ViewModel

/** View model of the memory screen, which keeps no state of its own. */
class ScanViewModel : ViewModel()
