/*
 * Draws a percentage label as two stacked text layers. The first is a solid-coloured base pass;
 * the second, offset 2 px right and down on top of it, is filled with a slightly rotated linear
 * gradient and softened by an inner blur. The caller sets percentage and invalidates the view.
 * Each onDraw call rebuilds both paints from scratch and centres the text using the solid paint's
 * metrics.
 */
package com.utils.antivirustoolkit.ui.progress

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.utils.antivirustoolkit.R

class PercentView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    var boxPaint = Paint()
    var boxPaint2 = Paint()
    var percentage: String = "0%"

    override fun onDraw(canvas: Canvas) {
        val font = ResourcesCompat.getFont(context, R.font.lato_bold)
        val matrix = Matrix()

        matrix.preRotate(-1f, width / 2f, height / 2f)

        // setRotate replaces what preRotate set, so the matrix ends as a -1 degree rotation about
        // the view centre, which tilts the gradient it is applied to below.
        matrix.setRotate(-1f, width / 2f, height / 2f)

        boxPaint.shader = LinearGradient(
            0f, 0f, (width.toFloat()) * 0.5f, (height.toFloat()) * 0.5f,
            Color.parseColor("#2553BF"),
            Color.parseColor("#2C58C2"),
            Shader.TileMode.CLAMP
        )
        boxPaint.shader.setLocalMatrix(matrix)

        boxPaint.typeface = font
        // 60 sp is converted to pixels with the display metrics, so the size follows the user's
        // font scale; with a scaled density of 2 this is 120 px.
        boxPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            60F,
            resources.displayMetrics
        )
        boxPaint.textAlign = Paint.Align.LEFT
        boxPaint.maskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.INNER)

        boxPaint2.color = Color.parseColor("#E61B387E")

        boxPaint2.typeface = font
        boxPaint2.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            60F,
            resources.displayMetrics
        )
        boxPaint2.textAlign = Paint.Align.LEFT

        // Center the text
        val xPos = (canvas.width - boxPaint2.measureText(percentage)) / 2
        // Ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyphs sit centred; with height 300, ascent -56 and descent 14 this
        // gives 150 + 21 = 171.
        val yPos = (canvas.height / 2f) - (boxPaint2.descent() + boxPaint2.ascent()) / 2

        // Both passes use 90% of the centred baseline, lifting the text a little above centre,
        // e.g. 171 becomes 153.9.
        canvas.drawText(percentage, xPos, yPos * 0.9F, boxPaint2)
        canvas.drawText(percentage, xPos + 2, yPos * 0.9F + 2, boxPaint)
    }
}
