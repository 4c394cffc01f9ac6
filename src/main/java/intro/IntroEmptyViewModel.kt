/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package intro

import androidx.lifecycle.ViewModel

class IntroEmptyViewModel : ViewModel()
