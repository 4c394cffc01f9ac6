package result

import android.animation.ValueAnimator
import android.widget.TextView

/** Animator listener that sets each animated colour on [textView]; every [mode] does the same. */
class AdViewHolder(val textView: TextView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        textView.setTextColor(animator.animatedValue as Int)
    }
}
