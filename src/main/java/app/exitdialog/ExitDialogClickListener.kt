package app.exitdialog

import android.app.Dialog
import android.view.View

/** Button of the exit dialog: [index] 0 is the suggested action, 1 the leave button, and the close icon uses the (helper, dialog) form. */
class ExitDialogClickListener(val dialog: Dialog, val helper: ExitDialogHelper, val index: Int) : View.OnClickListener {

    constructor(helper: ExitDialogHelper, dialog: Dialog) : this(dialog, helper, 2)

    override fun onClick(view: View) {
        when (index) {
            0 -> helper.onAction(dialog)
            1 -> helper.onLeave(dialog)
            else -> helper.close(dialog)
        }
    }
}
