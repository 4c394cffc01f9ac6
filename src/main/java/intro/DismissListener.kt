package intro

import android.content.DialogInterface
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

/** Dismiss listener of the intro's language dialogs (kind 1 the two-language one, 0 the three-language one): the intro finishes once the choice is made. */
class DismissListener(private val fragment: IntroProgressFragment, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.finishIntro()
    }
}
