package app.speedtest

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Clears the speedometer's shared animator once a needle move ends, so the next move starts with only its own listeners. */
class NeedleAnimationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (animation as ValueAnimator).removeAllUpdateListeners()
        animation.removeAllListeners()
    }
}
