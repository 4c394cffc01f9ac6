package app.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.database.Cursor
import android.view.View

/** Helpers shared by the notification dialogs and the cursor readers. */
object CursorUtils {

    /** Sweeps [view] along x from [fromX] to [toX] pixels, over and over, as a blinking hint. */
    @JvmStatic
    fun startBlinkAnimation(fromX: Float, toX: Int, view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX.toFloat()).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /** The text in [column] of the cursor's current row. */
    @JvmStatic
    fun getStringValue(cursor: Cursor, column: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(column))

    /** The number in [column] of the cursor's current row. */
    @JvmStatic
    fun getLongValue(cursor: Cursor, column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))
}
