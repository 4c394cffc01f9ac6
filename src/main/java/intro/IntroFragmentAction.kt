/*
 * Type 0 hands a new type-1 action to launchInLifecycle on the fragment's view lifecycle owner,
 * and any other type calls navigateNext.
 */
package intro

import app.common.CommonUtils.Companion.launchInLifecycle
import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroFragmentAction(private val fragment: IntroFragment, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> fragment.viewLifecycleOwner.launchInLifecycle(IntroFragmentAction(fragment, 1))
            else -> fragment.navigateNext()
        }
    }
}
