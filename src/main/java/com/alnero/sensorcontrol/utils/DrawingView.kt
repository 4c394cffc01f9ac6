/*
 * Lets the user paint with a thick, round-capped stroke and reports how much of the view the
 * painting spans. Touch down starts a subpath, and each move extends it and invalidates. onDraw
 * then measures the path's bounding box, pushes the resulting percent to the owning
 * CalibrationTouchScreenFragment through listener, and vibrates once on reaching 100.
 */
package com.alnero.sensorcontrol.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.calibration.FragmentDrawingListener
import app.drawing.DrawingListener
import app.widget.WidgetHelper
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment

class DrawingView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    val paint: Paint = Paint().apply {
        color = Color.parseColor("#285FF6")
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 100f
    }

    /**
     * Holds every stroke; nothing here resets it, so its bounds never shrink.
     */
    private val path: Path = Path()

    private var listener: DrawingListener? = null

    private var completed = false

    override fun onDraw(canvas: Canvas) {
        val rectF = RectF()
        path.computeBounds(rectF, true)
        // Share of the view covered by the drawn path's bounds, in percent
        val rectArea = rectF.height() * rectF.width()
        val view = height * width
        val densityCoeff = 1.2
        val area = rectArea * densityCoeff
        // Bounds of 300 by 400 give 120000, and times 1.2 that is 144000; over a 600 by 800 view
        // of 480000, this gives 30. The 1.2 factor lets the result pass 100.
        val percent = ((area / view) * 100)
        listener?.let {
            val progress = percent.toInt()
            val fragment = (it as FragmentDrawingListener).owner as CalibrationTouchScreenFragment
            // The view model value is capped at 100; the progress bar gets the raw value.
            fragment.touchViewModel.batteryLevel.value = if (progress > 100) 100 else progress
            fragment.binding.progressBar.progress = progress.toFloat()
        }
        // Vibrates once, when coverage first reaches 100.
        if (percent >= 100 && !completed) {
            completed = true
            listener?.let {
                val fragmentContext =
                    ((it as FragmentDrawingListener).owner as CalibrationTouchScreenFragment).requireContext()
                WidgetHelper.vibrate(fragmentContext)
            }
        }
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Down only moves the pen, so a tap alone draws nothing.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                invalidate()
            }
        }
        // Consuming every event keeps the move events coming.
        return true
    }

    fun setListener(l: DrawingListener) {
        listener = l
    }

    /**
     * Changes only the drawing; coverage uses path bounds, which ignore stroke width.
     */
    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }
}
