package app.helpers

import android.content.Context
import android.graphics.Color
import com.google.android.material.color.MaterialColors

/** Theme colour look-ups for views. */
object CollectionUtil {
    /** The theme's accent colour. */
    fun accentFor(context: Context): Int =
        MaterialColors.getColor(context, androidx.appcompat.R.attr.colorAccent, Color.BLACK)
}
