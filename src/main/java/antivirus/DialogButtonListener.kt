package antivirus

import android.app.AlertDialog
import android.view.View

/** Click listener for the scan error dialog; both its buttons ([index] 0 ok, 1 close) close the dialog. */
class DialogButtonListener(val dialog: AlertDialog, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
