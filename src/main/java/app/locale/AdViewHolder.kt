package app.locale

import android.animation.ObjectAnimator
import android.view.View

/** Runnable that plays the view's nudge from one offset to another and back, and queues the next one when it ends. */
class AdViewHolder(
    private val v: View,
    private val fromValue: Float,
    private val toValue: Float
) : Runnable {
    override fun run() {
        val animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, fromValue, toValue, fromValue)
        animator.duration = 600
        animator.addListener(DelayedPostListener(v, fromValue, toValue))
        animator.start()
    }
}
