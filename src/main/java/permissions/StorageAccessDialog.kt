/*
 * Builds and shows a themed confirmation dialog as soon as it is constructed, so creating an
 * instance is all a caller needs to do.
 */
package permissions

import android.app.Activity
import android.widget.TextView
import app.util.createAlertDialogBuilder
import app.util.showThemedDialog
import com.utils.antivirustoolkit.R

/** Asks whether to grant access to Android/data or Android/obb; [callback] gets the answer. */
class StorageAccessDialog(activity: Activity, callback: (Boolean) -> Any?) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message)!!.setText(R.string.confirm_storage_access_android_text)
        // OK reports true. Cancel and a dismissal by back or an outside tap both report false.
        activity.createAlertDialogBuilder()
            .setPositiveButton(R.string.ok) { _, _ -> callback(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> callback(false) }
            .setOnCancelListener { callback(false) }
            .apply { activity.showThemedDialog(view, this, titleId = R.string.confirm_storage_access_title) }
    }
}
