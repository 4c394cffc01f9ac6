package app.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Helpers shared by the notification dialogs. */
object CursorUtils {

    /** Sweeps [view] along x from [fromX] to [toX] pixels, over and over, as a blinking hint. */
    @JvmStatic
    fun startBlinkAnimation(fromX: Float, toX: Int, view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX.toFloat()).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }
}
