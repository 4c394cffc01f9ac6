/*
 * Draws a text view with a white outline around its glyphs, then its fill in the original text
 * color, and then a white rectangle over the left progressPercent of the padded content area. The
 * rectangle uses SRC_IN on a software layer, so it shows only over pixels already drawn.
 */
package com.utils.antivirustoolkit.ui.antivirus.progress

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScanningView(context: Context, attr: AttributeSet) : AppCompatTextView(context, attr) {

    var maskPaint: Paint? = null

    /**
     * Share of padded width covered by the mask, 0 to 100; e.g. 33 with a 280 px content width
     * gives 92.4 px.
     */
    var progressPercent =
        33

    override fun onDraw(canvas: Canvas) {

        //original text color we applied in the XML.
        val originalTextColor = textColors.defaultColor

        // 3. Outer Stroke (white)
        setTextColor(Color.parseColor("#ffffff"))
        // One dp rounded down to whole pixels: density 2.75 gives 2.
        paint.strokeWidth = (1 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        paint.style = Paint.Style.STROKE
        super.onDraw(canvas)

        // 4. Inner Fill (original color)
        setTextColor(originalTextColor) // Use the original fill color
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)

        // 5. Mask with progress width
        maskPaint = Paint().apply {
            color = Color.WHITE
        }
        maskPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // A software layer is set so the xfermode acts on this view's own drawn pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        val subStartX = paddingLeft
        val subStartY = paddingTop
        val subWidth = width - paddingLeft - paddingRight
        val subHeight = height - paddingTop - paddingBottom

        val progressWidth = (subWidth * (progressPercent / 100f))

        val checkpoint = canvas.save()
        canvas.translate(subStartX.toFloat(), subStartY.toFloat())
        canvas.drawRect(0f, 0f, progressWidth, subHeight.toFloat(), maskPaint!!)
        canvas.restoreToCount(checkpoint)
    }

}
