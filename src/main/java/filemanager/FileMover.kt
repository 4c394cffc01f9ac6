/*
 * Shows a permission-request message dialog when built with any mode but 1, and hands file moves
 * to a MoveFilesAction. The constructor does all the dialog work, and moveFiles is separate from
 * it and can be called whether or not the dialog was shown. The dialog field is not assigned in
 * this class.
 */
package filemanager

import actions.MoveFilesAction
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.filedirs.FileDirItem
import app.util.createAlertDialogBuilder
import app.util.showThemedDialog
import com.simplemobiletools.commons.views.MyTextView
import com.utils.antivirustoolkit.R
import dialogs.PermissionDialogCallback

class FileMover(val activity: Activity, mode: Int) {

    var dialog: AlertDialog? = null

    init {
        when (mode) {
            // Mode 1 builds nothing, so no dialog appears and the instance is only used for moving
            // files.
            1 -> Unit
            else -> {
                // The view is inflated with no parent because showThemedDialog places it in the
                // dialog.
                val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
                view.findViewById<MyTextView>(R.id.message)!!.text =
                    activity.getString(R.string.allow_notifications_files)

                activity.createAlertDialogBuilder()
                    .setPositiveButton(R.string.grant_permission, com.vungle.ads.internal.presenter.b_2(this, 3))
                    .setNegativeButton(R.string.cancel, null)
                    .apply {
                        // The builder is passed to showThemedDialog rather than shown directly,
                        // and PermissionDialogCallback receives this FileMover.
                        activity.showThemedDialog(
                            view,
                            this,
                            title = activity.getString(R.string.permission_required),
                            callback = PermissionDialogCallback(this@FileMover, 3)
                        )
                    }
            }
        }
    }

    fun moveFiles(fileDirItems: ArrayList<FileDirItem>, destination: String, perms: Int, callback: androidx.room.b_2) {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one item.
        val item = fileDirItems.first() as FileDirItem
        // The shell command is built but not used
        val command = "mv \"${item.path}\" \"$destination\""

        MoveFilesAction(perms, fileDirItems, callback, this, destination)
    }
}
