/*
 * Keeps three intro-flow flags in a ViewModel, each starting false.
 */
package intro

import androidx.lifecycle.ViewModel

class IntroViewModel : ViewModel() {
    var introShown = false
    var languageChosen = false
    var ready = false
}
