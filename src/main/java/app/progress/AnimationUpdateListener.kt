// Branches 3 and the last repeat DefaultTimeBar's scrubber listener and LottieDrawable's progress listener, which use their private members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.progress

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import app.base.ToolbarActivity
import app.util.text.TextHelper
import androidx.media3.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.utils.antivirustoolkit.ui.info_wifi.Speedometer
import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

class AnimationUpdateListener(
    val target: Any,
    val actionType: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Casts the target by actionType on every frame, so a mismatched target or animated value type
     * throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (actionType) {
            0 -> {
                val fragment = target as ProgressFragment
                // The animator must run over Int values, which become the progress bar's value
                // directly.
                fragment.binding.primaryProgress.progress = animation.animatedValue as Int
            }
            1 -> {
                (target as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)
            }
            2 -> {
                // A new scrim listener is fetched from DrawerLayoutUtils for this drawer on every
                // frame and handed the frame.
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(target as DrawerLayout).onAnimationUpdate(animation)
            }
            3 -> {
                val view = target as DefaultTimeBar
                view.scrubberScale = animation.animatedValue as Float
                // Only the seek bounds are redrawn, not the whole time bar.
                view.invalidate(view.seekBounds)
            }
            4 -> {
                val activity = target as ToolbarActivity
                val visibility = animation.animatedValue as Int
                // Nothing happens when the activity has no toolbar.
                activity.toolbar?.let { activity.updateToolbar(it, visibility) }
            }

            5 -> {
                val speedometer = target as Speedometer
                speedometer.sweepValue = animation.animatedValue as Float
                // The shown speed comes from the new sweep value, scaled using 220 and maxSpeed
                // divided by -260, then truncated to Int.
                speedometer.currentSpeed = TextHelper.scaleOffsetFloat(speedometer.sweepValue, 220.0f, speedometer.maxSpeed / -260.0f, 0f).toInt()
                speedometer.invalidate()
            }

            else -> {
                val drawable = target as LottieDrawable
                // A null setting counts as AUTOMATIC, so only an explicit ENABLED just
                // invalidates. Every other case sets the composition layer's progress from the
                // animator's absolute value at once.
                if ((drawable.asyncUpdates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.compositionLayer?.setProgress(drawable.animator.animatedValueAbsolute)
                }
            }
        }
    }
}
