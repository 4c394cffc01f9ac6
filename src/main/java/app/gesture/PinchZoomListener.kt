/*
 * Stores a pinch gesture's scale factor in the r field of the target MyRecyclerView. This happens
 * only when r is 1 and the factor has moved far enough from 1.
 */
package app.gesture

import android.view.ScaleGestureDetector
import app.media.DispatchHolder
import com.simplemobiletools.commons.views.MyRecyclerView

class PinchZoomListener(val holder: DispatchHolder) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    val zoomOutLimit = -0.4f
    val zoomInLimit = 0.15f
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val recyclerView = holder.target as MyRecyclerView
        if (System.currentTimeMillis() - recyclerView.s >= 1000) {
            // With r at 1, a factor of 1.5 gives -0.5, below -0.4, and a factor of 0.8 gives 0.2,
            // above 0.15. Both are stored, while 1.2 gives -0.2 and leaves r unchanged.
            if ((recyclerView.r - detector.scaleFactor) < zoomOutLimit && recyclerView.r == 1f) {
                recyclerView.r = detector.scaleFactor
            } else if ((recyclerView.r - detector.scaleFactor > zoomInLimit && recyclerView.r == 1f)) {
                recyclerView.r = detector.scaleFactor
            }
        }
        // Returning false keeps the detector measuring scaleFactor from the gesture's start rather
        // than from the previous event.
        return false
    }
}
