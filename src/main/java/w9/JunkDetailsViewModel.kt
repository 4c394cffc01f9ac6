package w9

import androidx.lifecycle.ViewModel

/** View model of the junk details screen; the files it lists come from MainViewModel's junk map. */
class JunkDetailsViewModel : ViewModel()
