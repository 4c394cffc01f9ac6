package app.progress

import androidx.lifecycle.ViewModel
import app.model.ProgressState

/**
 * Keeping the flags in a ViewModel lets them outlive configuration changes.
 */
class ProgressViewModel : ViewModel() {
    // Set once the progress has run to its end
    var finished = false
    // Set when the progress was jumped to 100% before the timer ran out
    var completedEarly = false
    // Progress types that have already asked for an ad, so each asks once
    private val requestedAds = mutableSetOf<ProgressState>()

    /**
     * Records an ad request for [type] while the screen waits for ads; true when this call made it.
     */
    fun tryToRequestAd(type: ProgressState, skipWait: Boolean): Boolean = !skipWait && requestedAds.add(type)
}
