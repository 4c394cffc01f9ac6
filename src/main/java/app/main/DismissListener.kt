package app.main

import android.content.DialogInterface
import com.utils.antivirustoolkit.ui.MainActivity

/** Dismiss listener of the activity's dialogs; [kind] 1, the policy dialog, goes on to the notification or battery-optimization prompt. */
class DismissListener(val activity: MainActivity, val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        activity.requestNotificationOrBattery()
    }
}
