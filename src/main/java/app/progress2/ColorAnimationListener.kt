/*
 * Copies each animated value of a ValueAnimator into a view's background color; both mode branches
 * do the same, so values must be Ints.
 */
package app.progress2

import android.animation.ValueAnimator
import android.view.View

class ColorAnimationListener(val view: View, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> view.setBackgroundColor(animator.animatedValue as Int)
            else -> view.setBackgroundColor(animator.animatedValue as Int)
        }
    }
}
