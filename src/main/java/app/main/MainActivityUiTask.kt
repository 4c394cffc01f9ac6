package app.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.utils.antivirustoolkit.ui.MainActivity

/** Records the current screen (kind 0) or section (kind 1) as a Crashlytics key on the UI thread. */
class MainActivityUiTask(
    private val activity: MainActivity,
    private val value: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        FirebaseCrashlytics.getInstance().setCustomKey(if (kind == 0) "screen" else "section", value)
    }
}
