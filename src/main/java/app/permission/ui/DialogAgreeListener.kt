package app.permission.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.c_2

/**
 * OK button of the policy dialog: stores the agreement, closes [dialog] and runs [onAgree]. [kind] 3 is the
 * activity's dialog, whose callback takes the agreed flag; 5 is the dashboard's, whose callback takes nothing.
 */
class DialogAgreeListener(val owner: Any, val onAgree: Any, val kind: Int, val dialog: Any) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Kind 4 is a junk category row: its type goes to the adapter's listener, which opens that category.
        if (kind == 4) { (onAgree as app.filemanager.JunkCategoryAdapter).listener.invoke(dialog); return }
        val context: Context? = if (owner is Fragment) owner.context else owner as Context
        if (context != null) {
            c_2.W(context, "ALREADY_AGREED_1", true)
        }
        (dialog as Dialog).dismiss()
        if (kind == 3) (onAgree as (Any?) -> Any?).invoke(true) else (onAgree as () -> Unit).invoke()
    }
}
