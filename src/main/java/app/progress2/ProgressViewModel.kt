/*
 * Holds two flags shared by the progress screens; ProgressTimer sets ready.
 */
package app.progress2

import androidx.lifecycle.ViewModel

class ProgressViewModel : ViewModel() {
    var active = false
    var ready  = false
}
