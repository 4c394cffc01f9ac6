package app.progress

import androidx.lifecycle.ViewModel

/**
 * Keeping the flags in a ViewModel lets them outlive configuration changes.
 */
class ProgressViewModel : ViewModel() {
    // Set once the progress has run to its end
    var finished = false
    // Set when the progress was jumped to 100% before the timer ran out
    var completedEarly = false
}
