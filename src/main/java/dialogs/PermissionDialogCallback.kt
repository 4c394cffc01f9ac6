package dialogs

import androidx.appcompat.app.AlertDialog
import filemanager.FileMover

/** Receives a dialog once it is shown; [kind] picks the owner it is stored on. */
class PermissionDialogCallback(val target: Any?, val kind: Int) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        when (kind) {
            else -> (target as FileMover).dialog = dialog
        }
    }
}
