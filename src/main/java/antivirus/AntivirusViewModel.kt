package antivirus

import androidx.lifecycle.ViewModel

/** View model of the antivirus start screen, which keeps no state of its own. */
class AntivirusViewModel : ViewModel()
