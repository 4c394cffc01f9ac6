package app.permission.ui

import androidx.lifecycle.ViewModel

/** View model of the permission onboarding screen, which keeps no state of its own. */
class PermissionIntroViewModel : ViewModel()
