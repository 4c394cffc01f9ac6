/*
 * When an animation ends, schedules an AdViewHolder built from the same view and float pair to run
 * on that view after 3000 ms.
 */
package app.locale

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class DelayedPostListener(
    private val v: View,
    private val fromValue: Float,
    private val toValue: Float
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        v.postDelayed(AdViewHolder(v, fromValue, toValue), 3000)
    }
}
