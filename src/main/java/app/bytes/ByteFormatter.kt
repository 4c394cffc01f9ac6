/*
 * Static helpers callable from Java: both size methods defer to the formatSize extension,
 * durations split into whole hours and leftover minutes, and the rest wrap rounding, themed
 * drawable lookup and StringBuilder creation.
 */
package app.bytes

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.util.formatSize
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/** Formats sizes, durations and numbers for display. */
object ByteFormatter {

    @JvmStatic
    fun format(bytes: Long): String = bytes.formatSize()

    @JvmStatic
    fun formatSize(bytes: Long): String = bytes.formatSize()

    /** A duration in milliseconds as hours and minutes, for example "2h 5m". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // Minutes wrap at 60 and seconds are dropped: 7,530,000 ms is 2 hours and 125 minutes,
        // giving "2h 5m".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        return "${hours}h ${minutes}m"
    }

    /**
     * Ties round up (2.5 gives 3, -2.5 gives -2), NaN throws IllegalArgumentException and values
     * beyond Int range clamp to its limits.
     */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /**
     * The !! turns a missing drawable into a NullPointerException rather than a null result.
     */
    @JvmStatic
    fun getThemedDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable =
        ResourcesCompat.getDrawable(resources, id, theme)!!

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun startBuilder(prefix: String): StringBuilder = StringBuilder(prefix)
}
