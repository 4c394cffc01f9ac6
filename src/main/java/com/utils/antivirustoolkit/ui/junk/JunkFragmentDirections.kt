/*
 * Builds the navigation action from the junk screen to the cleaning screen. The companion factory
 * is the only way in, and it always sets type to JUNK_CLEAN.
 */
package com.utils.antivirustoolkit.ui.junk

import android.os.Bundle
import androidx.navigation.NavDirections
import com.utils.antivirustoolkit.R

/** The junk screen's navigation actions with their arguments, as Safe-Args builds them from the nav graph. */
class JunkFragmentDirections private constructor() {

    /**
     * As a data class, two actions with equal size and type compare equal.
     */
    private data class ActionJunkFragmentToCleaningFragment(val size: Long, val type: String = "JUNK_CLEAN") : NavDirections {

        override val actionId: Int = R.id.action_junkFragment_to_cleaningFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("size", this@ActionJunkFragmentToCleaningFragment.size)
                putString("type", type)
            }
    }

    companion object {
        fun actionJunkFragmentToCleaningFragment(size: Long): NavDirections = ActionJunkFragmentToCleaningFragment(size)
    }
}
