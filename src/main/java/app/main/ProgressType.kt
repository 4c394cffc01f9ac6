package app.main

import android.view.View
import com.github.saran2020.dragrating.DragRatingView

/** Enables the rate button at full opacity once a rating above zero is chosen, and dims it again at zero. */
class ProgressType(private val button: View) : DragRatingView.RatingChangeCallback {
    override fun onRatingChange(previousRating: Float, newRating: Float) {
        button.isEnabled = newRating > 0f
        button.alpha = if (newRating > 0f) 1f else 0.4f
    }
}
