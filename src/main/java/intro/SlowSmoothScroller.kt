/*
 * Slows smooth scrolling to a fixed 2000 ms per pixel, unlike the default speed, which is scaled
 * by screen density.
 */
package intro

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class SlowSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 2000f
    }
}
