/*
 * Draws a speed dial made of a 260-degree background arc, a gradient fill arc, a thin inner arc,
 * number labels around the rim and a rotated pointer bitmap. The paints are built once in init,
 * and the public setters keep them in step with size and colour changes and then invalidate.
 * onSizeChanged derives the arc and text rectangles from the view width, and onDraw reads those
 * rectangles and sweepValue on every frame. Angles run from START_ANGLE (220) down to START_ANGLE
 * + SWEEP_ANGLE (-40), so a sweepValue of 220 draws an empty gauge and -40 draws a full one.
 */
package com.utils.antivirustoolkit.ui.info_wifi

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.utils.antivirustoolkit.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class Speedometer(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {
    /**
     * Stroke width shared by borderPaint and fillPaint, so the fill lies exactly over the
     * background arc. arcBounds also insets by half of it, but that inset is only recomputed in
     * onSizeChanged.
     */
    @Dimension
    var borderSize = 36F
        set(value) {
            field = value
            borderPaint.strokeWidth = value
            fillPaint.strokeWidth = value
            invalidate()
        }

    @Dimension
    var textGap: Float = 50F
        set(value) {
            field = value
            invalidate()
        }

    /**
     * One colour feeds the tick, needle and border paints together.
     */
    @ColorInt
    var borderColor = Color.parseColor("#E9EFFE")
        set(value) {
            field = value
            minorTickPaint.color = value
            majorTickPaint.color = value
            needlePaint.color = value
            borderPaint.color = value
            invalidate()
        }

    @ColorInt
    var fillColor = Color.parseColor("#285FF6")
        set(value) {
            field = value
            fillPaint.color = value
            invalidate()
        }

    @ColorInt
    var textColor = Color.parseColor("#1C1C1C")
        set(value) {
            field = value
            labelPaint.color = value
            valuePaint.color = value
            unitPaint.color = value
            invalidate()
        }

    var metricText = "km/h"
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Recomputed from the current width and height on each read, so it stays correct after a
     * resize without being cached.
     */
    private val centerX: Float
        get() = width / 2F

    private val centerY: Float
        get() = height / 2F

    /**
     * Allocated once and refilled in onSizeChanged and drawLabel, so drawing never creates
     * rectangles per frame.
     */
    private val arcBounds = RectF()
    private val innerArcBounds = RectF()
    private val textAreaBounds = RectF()
    private val textMeasureBounds = Rect()
    private val borderPaint: Paint
    private val trackPaint: Paint
    private val fillPaint: Paint

    private val minorTickPaint: Paint

    private val majorTickPaint: Paint

    private val needlePaint: Paint

    private val labelPaint: Paint

    private val valuePaint: Paint

    private val unitPaint: Paint

    val animator: ValueAnimator
    /**
     * End angle of the fill in the dial's angle space. onDraw turns it into the fill length
     * START_ANGLE - sweepValue and into the pointer rotation.
     */
    var sweepValue = START_ANGLE
    var currentSpeed = 0
    var maxSpeed = 100

   init {
        // Initialize paints
        borderPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderSize
            strokeCap = Paint.Cap.ROUND
        }

        trackPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#D9D9D9")
            strokeWidth = 2F
            strokeCap = Paint.Cap.ROUND
        }

        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            shader = LinearGradient(
                0f, 0f, 500f, 0f,
                Color.parseColor("#93AFFB"),
                Color.parseColor("#285FF6"),
                Shader.TileMode.CLAMP
            )
            strokeWidth = borderSize
            strokeCap = Paint.Cap.ROUND
        }

        // Minor tick paint
        minorTickPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = 4F
            strokeCap = Paint.Cap.ROUND
        }

        // Major tick paint
        majorTickPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = 4F
            strokeCap = Paint.Cap.BUTT
        }

        // Needle paint
        needlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = 2F
            strokeCap = Paint.Cap.BUTT
        }

        // Label paint
        labelPaint = Paint().apply {
            val font = ResourcesCompat.getFont(context, R.font.bebas_neue_regular)
            isAntiAlias = true
            style = Paint.Style.FILL
            color = textColor
            typeface = font
            textSize = 50F
        }

        // Value paint
        valuePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = textColor
            textSize = 260F
        }

        // Unit paint
        unitPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = textColor
            textSize = 55F
        }

        // Created without values. Only the easing curve is set here.
        animator = ValueAnimator.ofFloat().apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

        // The XML attributes are read after every paint exists because the borderSize and colour
        // setters write straight into those paints. recycle in finally runs even when a read
        // throws.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Speedometer, 0, 0)
        try {
            maxSpeed = typedArray.getInt(R.styleable.Speedometer_maxSpeed, maxSpeed)
            borderSize = typedArray.getDimension(R.styleable.Speedometer_borderSize, borderSize)
            textGap = typedArray.getDimension(R.styleable.Speedometer_textGap, textGap)
            metricText = typedArray.getString(R.styleable.Speedometer_metricText) ?: metricText
            borderColor = typedArray.getColor(R.styleable.Speedometer_borderColor, borderColor)
            fillColor = typedArray.getColor(R.styleable.Speedometer_fillColor, borderColor)
            textColor = typedArray.getColor(R.styleable.Speedometer_textColor, borderColor)
        } catch (e: Exception) {
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Square inset by half the stroke so the outer edge of the stroke meets the view edge.
        // Both axes use width.
        arcBounds.set(
            borderSize / 2,
            borderSize / 2,
            width - borderSize / 2,
            width - borderSize / 2
        )

        // Example: with width 700 and height 700, padding is 200 and radius is 100, giving bounds
        // of (250, 350, 450, 550). That is a 200-pixel square pushed down by one radius.
        val padding = width / 3.5f
        val left = (width - padding) / 2f
        val top = (height - padding) / 2f
        val radius = padding / 2f
        val right = (width + padding) / 2f
        val bottom = (height + padding) / 2f + radius
        innerArcBounds.set(left, top + radius, right, bottom)

        // Mengatur area teks
        textAreaBounds.set(
            borderSize + 10F,
            borderSize + 10F,
            width - borderSize - 10F,
            width - borderSize - 10F
        )
    }

    /**
     * Linear map from speed to angle. With maxSpeed 100, speed 0 gives 220, speed 50 gives 220 -
     * 2.6 × 50 = 90 (straight up) and speed 100 gives -40.
     */
    fun angleForSpeed(speedKm: Int) = START_ANGLE + SWEEP_ANGLE / maxSpeed.toFloat() * speedKm

    override fun onDraw(canvas: Canvas) {
        // Draw speed labels
        for (i in 0..maxSpeed step 10) {
            canvas.drawLabel(
                label = when (i) {
                    100 -> "100"
                    90 -> "75"
                    80 -> "50"
                    70 -> "40"
                    60 -> "30"
                    50 -> "25"
                    40 -> "20"
                    30 -> "15"
                    20 -> "10"
                    10 -> "5"
                    else -> "0"
                },
                x = (centerX - borderSize - 50F) * cos(angleForSpeed(i) * (PI.toFloat() / 180F)) + centerX,
                y = centerY - (centerY - borderSize - 50F) * sin(angleForSpeed(i) * (PI.toFloat() / 180F))
            )
        }

        // Draw border arc (background)
        canvas.drawArc(arcBounds, 140F, 260F, false, borderPaint)

        // Draw inner track arc
        canvas.drawArc(innerArcBounds, 170F, 200F, false, trackPaint)

        // Draw fill arc based on current speed
        val sweep = START_ANGLE - sweepValue
        canvas.drawArc(arcBounds, 140F, sweep, false, fillPaint)

        // The pointer is resolved again on every draw. A BitmapDrawable is decoded from the
        // resource, a VectorDrawable is rasterised at its intrinsic size, and any other type
        // throws.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_pointer)
        val bitmap: Bitmap = when (drawable) {
            is BitmapDrawable ->
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_pointer)

            is VectorDrawable -> {
                val vectorBitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(vectorBitmap)
                drawable.setBounds(0, 0, bitmapCanvas.width, bitmapCanvas.height)
                drawable.draw(bitmapCanvas)
                vectorBitmap
            }

            else -> {
                throw IllegalArgumentException("unsupported drawable type")
            }
        }

        val matrix = Matrix()
        // Centers the bitmap in the view before it is rotated.
        matrix.setTranslate((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)
        // Example: sweepValue 220 gives (0) × 22/26 - 110 = -110, and sweepValue -40 gives 260 ×
        // 22/26 - 110 = 110. The pointer therefore swings from -110 to +110 degrees.
        val rotation =
            (260 - sweepValue - 40) * (22f / 26f) - 110F
        // Pivot sits 10% of the bitmap height above the bottom of the centered bitmap, and the
        // rotation turns around that point.
        val pivotY =
            (height + bitmap.height) / 2f - (bitmap.height * 0.1f) // bitmap height + minus 10% of bitmap height
        matrix.postRotate(rotation, width / 2f, pivotY)
        canvas.drawBitmap(bitmap, matrix, fillPaint)
    }

    /**
     * Centers the label on (x, y) by subtracting the exact center of its measured bounds, so
     * labels of different widths sit evenly on the rim.
     */
    private fun Canvas.drawLabel(label: String, x: Float, y: Float) {
        val length = label.length
        labelPaint.getTextBounds(label, 0, length, textMeasureBounds)
        this.drawText(
            label,
            x - textMeasureBounds.exactCenterX(),
            y - textMeasureBounds.exactCenterY(),
            labelPaint
        )
    }

    private companion object {
        /**
         * Zero speed sits at 220 degrees, and the negative sweep moves clockwise on screen as
         * speed rises.
         */
        private const val START_ANGLE = 220F
        private const val SWEEP_ANGLE = -260F
    }
}
