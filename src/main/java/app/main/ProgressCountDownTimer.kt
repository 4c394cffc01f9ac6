package app.main

import android.content.DialogInterface
import com.utils.antivirustoolkit.ui.MainActivity

/** Clears the activity's reference to the rate dialog once it is dismissed. */
class ProgressCountDownTimer(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.exitDialog = null
    }
}
