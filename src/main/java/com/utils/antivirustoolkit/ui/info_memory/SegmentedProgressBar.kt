/*
 * Draws a segmented ring from contexts. Assigning the list triggers a redraw. Each segment's arc
 * starts where the previous one ended, with the first starting at the top.
 */
package com.utils.antivirustoolkit.ui.info_memory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import memoryinfo.CircularGraphicElement

/** A ring split into coloured segments, one per element of [contexts], each as long as its share, drawn clockwise from the top. */
class SegmentedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    var contexts: List<CircularGraphicElement> = emptyList()
        set(value) {
            field = value
            // Without invalidate the old segments stay on screen until something else redraws the
            // view.
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // The stroke is a tenth of the shorter side: a 200×300 view gets 20 px, and the arc is
        // inset by 10 px so the stroke stays inside the view.
        val stroke = minOf(width, height) * 0.1f
        paint.strokeWidth = stroke
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        var start = -90f
        for (segment in contexts) {
            // percentage is a fraction: 0.25 sweeps 90°. Fractions summing below 1 leave a gap,
            // and sums above 1 overlap the start.
            val sweep = 360f * segment.percentage
            // A new gradient centred on the ring is made for each segment on every draw.
            paint.shader = SweepGradient(bounds.centerX(), bounds.centerY(), segment.color1, segment.color2)
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}
