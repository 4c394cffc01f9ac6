package app.exitdialog

import android.app.Dialog
import app.main.ExitCallback
import app.model.AnalyticsCategory
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.ui.MainActivity

/** Runs the exit dialog's choices; each one closes the dialog and stores the time under "LAST_CLOSED_EXIT" so the dialog waits two minutes before showing again. */
class ExitDialogHelper(
    val activity: MainActivity,
    val section: AnalyticsCategory,
    val exit: Boolean,
    val callback: ExitCallback
) {
    /** Opens the suggested section. */
    fun onAction(dialog: Dialog) {
        close(dialog)
        callback.invoke(true, false)
    }

    /** Leaves the app or goes back to the dashboard. */
    fun onLeave(dialog: Dialog) {
        close(dialog)
        callback.invoke(true, true)
    }

    /** Only closes the dialog. */
    fun close(dialog: Dialog) {
        c_2.Y(activity, "LAST_CLOSED_EXIT", System.currentTimeMillis())
        dialog.dismiss()
    }
}
