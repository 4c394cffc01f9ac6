package app.ui.base

import androidx.lifecycle.ViewModel

/**
 * Holds no state and only gives the junk screens a ViewModel type.
 */
class JunkViewModel: ViewModel()
