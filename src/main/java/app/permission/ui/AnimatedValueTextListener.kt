/*
 * Writes each animation frame's value into the fragment's binding: mode 0 formats it as gigabytes
 * in sizeText, and any other mode shows it as a percentage in percentText.
 */
package app.permission.ui

import android.animation.ValueAnimator
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment

internal class AnimatedValueTextListener(
    private val fragment: PermissionIntroFragment,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0-> {
                // A value of 3.14159 is shown as "3.14 Gb".
                fragment.binding.sizeText.text = String.format("%.2f Gb", animation.animatedValue)
            }
            else-> {
                fragment.binding.percentText.text = animation.animatedValue.toString() + " %"
            }
        }

    }
}
