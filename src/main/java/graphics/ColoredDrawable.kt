/*
 * Loads a drawable and paints the colour over its shape.
 */
package graphics

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

/** The drawable, tinted with the colour. */
fun Resources.getColoredDrawable(drawableId: Int, color: Int): Drawable {
    // mutate stops the filter from tinting other uses of this resource.
    val drawable = getDrawable(drawableId, null).mutate()
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    return drawable
}
