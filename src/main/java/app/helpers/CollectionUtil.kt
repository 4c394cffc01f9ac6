package app.helpers

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.data.queries.ActivityDialog
import com.google.android.material.color.MaterialColors
import com.utils.antivirustoolkit.R

/** Theme colours of the app's views and dialogs. */
object CollectionUtil {
    /** The theme's accent colour. */
    @JvmStatic
    fun accentFor(context: Context): Int =
        MaterialColors.getColor(context, androidx.appcompat.R.attr.colorAccent, Color.BLACK)

    @JvmStatic
    fun getAccentColor(context: Context): Int = accentFor(context)

    /** The colour of the app's text. */
    @JvmStatic
    fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorTextDark)

    /** The background colour set in the app's settings. */
    @JvmStatic
    fun applyTheme(context: Context): Int = ActivityDialog(context).backgroundColor

    /** Whether the settings give white text on a black background. */
    @JvmStatic
    fun isBlackTheme(context: Context): Boolean =
        getTextColor(context) == Color.WHITE && ActivityDialog(context).backgroundColor == Color.BLACK

    /** Gives every text in the group, nested ones included, the text colour and accent-coloured links. */
    @JvmStatic
    fun updateViewGroup(context: Context, group: ViewGroup) {
        val textColor = getTextColor(context)
        val accentColor = getAccentColor(context)
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ViewGroup -> updateViewGroup(context, child)
                is TextView -> {
                    child.setTextColor(textColor)
                    child.setLinkTextColor(accentColor)
                }
            }
        }
    }
}
