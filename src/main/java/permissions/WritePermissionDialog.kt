/*
 * Builds and shows the dialog as soon as it is constructed. It has only an OK button and no cancel
 * listener, so callback runs only when OK is pressed.
 */
package permissions

import android.app.Activity
import android.widget.TextView
import app.storage.StorageHelper
import app.util.createAlertDialogBuilder
import app.util.showThemedDialog
import com.utils.antivirustoolkit.R
import filemanager.DocumentTreePath

/** Explains which folder to pick in the system folder picker so that the app may write there; OK runs [callback]. */
class WritePermissionDialog(activity: Activity, mode: HeaderUtils, callback: () -> Any?) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        // A DocumentTreePath mode names its folder by its path relative to the storage root. Any
        // other mode gets the generic text.
        view.findViewById<TextView>(R.id.message)!!.text = when (mode) {
            is DocumentTreePath -> activity.getString(
                R.string.confirm_storage_access_android_text_specific,
                StorageHelper.getRelativePath(activity, mode.path)
            )
            else -> activity.getString(R.string.confirm_storage_access_text)
        }
        activity.createAlertDialogBuilder()
            .setPositiveButton(R.string.ok) { _, _ -> callback() }
            .apply { activity.showThemedDialog(view, this, titleId = R.string.confirm_storage_access_title) }
    }
}
