package app.permission.ui

import android.view.View
import android.widget.CompoundButton

/** Agreement checkbox of the policy dialog: enables [button] at full opacity while checked, and dims and disables it otherwise; [kind] 2 is the activity's dialog. */
class DialogCheckedListener(val button: View, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(checkBox: CompoundButton, isChecked: Boolean) {
        button.isEnabled = isChecked
        button.alpha = if (isChecked) 1.0f else 0.5f
    }
}
