package app.progress

import androidx.lifecycle.ViewModel

/** View model of the splash screen; [adShown] marks that the splash interstitial was already shown. */
class ProgressState : ViewModel() {
    var adShown = false
}
