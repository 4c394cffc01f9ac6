// Stand-in for DragRating's DragRatingView (com.github.saran2020:DragRating, not served on Maven Central).
package com.github.saran2020.dragrating

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

/** A row of five stars whose rating follows the finger; each star shows the drawable mapped to its fill. */
class DragRatingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Told whenever a drag or tap changes the rating. */
    interface RatingChangeCallback {
        fun onRatingChange(previousRating: Float, newRating: Float)
    }

    private var drawables: Map<Float, Drawable> = emptyMap()
    private var callback: RatingChangeCallback? = null

    private var current = 0f

    val rating: Float
        get() = current

    fun setRating(value: Float) {
        current = value.coerceIn(0f, MAX_RATING.toFloat())
        invalidate()
    }

    fun setDrawableResourceAssetMap(map: Map<Float, Int>) {
        drawables = map.mapValues { ContextCompat.getDrawable(context, it.value)!! }
        requestLayout()
        invalidate()
    }

    fun setCallback(callback: RatingChangeCallback) {
        this.callback = callback
    }

    /** Five stars side by side, each at its drawable's own size, unless the layout gives the row another. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = drawables.values.maxOfOrNull { it.intrinsicHeight } ?: 0
        setMeasuredDimension(resolveSize(star * MAX_RATING, widthMeasureSpec), resolveSize(star, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawables.isEmpty() || width == 0) return
        val size = minOf(width / MAX_RATING, height)
        for (i in 0 until MAX_RATING) {
            // A star's fill is the largest mapped fraction not above the part of the rating it covers.
            val fill = (rating - i).coerceIn(0f, 1f)
            val key = drawables.keys.filter { it <= fill }.maxOrNull() ?: drawables.keys.min()
            drawables.getValue(key).apply {
                setBounds(i * size, 0, (i + 1) * size, size)
                draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val previous = rating
                val stars = Math.ceil((event.x / (width.toFloat() / MAX_RATING)).toDouble()).toFloat()
                setRating(stars)
                if (previous != rating) callback?.onRatingChange(previous, rating)
                if (event.action == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val MAX_RATING = 5
    }
}
