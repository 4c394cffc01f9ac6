/*
 * Shows a horizontal row of star images whose filled count follows a float rating. init reads the
 * star count from styled attributes and builds one ImageView per star; assigning rating passes the
 * value through d.v and redraws the stars. Touches turn the finger's x position into a new rating
 * while canRate is true, and setDrawableResourceAssetMap swaps the star drawables and redraws.
 */
package com.utils.antivirustoolkit.ui.native_ads

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.d
import com.utils.antivirustoolkit.R

import app.inject.StyleableIds

import rating.RatingCallback

class NativeRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Written only inside this class and used in init to build the stars; updateStars indexes
     * stars up to maxRating, so the two must stay equal.
     */
    var maxRating = 5

    private set
    private val stars = ArrayList<ImageView>()
    private var filledStarRes = R.drawable.ic_big_start_full
    private var emptyStarRes = R.drawable.ic_big_start_empty
    /**
     * When false, onTouchEvent returns false without consuming the touch, but rating can still be
     * set from code.
     */
    var canRate = true // Controls if the user is allowed to change the rating


    init {
        orientation = HORIZONTAL
        attrs?.let {
            // Index 0 refers to the first attribute in StyleableIds.groupIds; without it, 5 stars
            // are used. recycle releases the array after reading.
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.groupIds)
            maxRating = typedArray.getInt(0, 5)
            typedArray.recycle()
        }
        removeAllViews()
        stars.clear()
        for (i in 0 until maxRating) {
            val star = ImageView(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    marginEnd = 2
                    marginStart = 2
                }
                setImageResource(emptyStarRes)
                tag = i
            }
            addView(star)
            stars.add(star)
        }
    }


    /**
     * Declared after init, so its initial 0f is assigned directly without the setter; stars
     * already show the empty drawable then.
     */
    var rating = 0f
        set(value) {
            field = d.v(value, 0f, maxRating.toFloat())
            updateStars()
        }
    var callback: RatingCallback? = null

    fun updateStars() {
        // toInt truncates, so 3.7 fills 3 stars; partial stars are never drawn.
        val fullStars = rating.toInt()
        for (i in 0 until maxRating) {
            stars[i].setImageResource(
                if (i < fullStars) filledStarRes else emptyStarRes
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canRate) return false // Return false if rating changes are not allowed

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val touchX = event.x
                // Integer division: width 250 with 5 stars gives 50, and a touch at x 175 gives
                // 3.5, which fills 3 stars.
                val starWidth = width / maxRating
                val newRating = d.v(touchX / starWidth, 0f, maxRating.toFloat())
                // Skips the redraw when a move stays within the same value.
                if (newRating != rating) {
                    rating = newRating
                }
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * Key 1f sets the filled drawable and key 0f the empty one; a missing key keeps the current
     * drawable.
     */
    fun setDrawableResourceAssetMap(map: Map<Float, Int>) {
        map[1f]?.let { fullStarRes ->
            this.filledStarRes = fullStarRes
        }
        map[0f]?.let { emptyStarRes ->
            this.emptyStarRes = emptyStarRes
        }
        updateStars()
    }

    fun setRate(rate: Boolean) {
        this.canRate = rate
    }
}
