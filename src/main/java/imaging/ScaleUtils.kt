package imaging

import app.sizing.FixedDimension
import coil.size.Scale
import com.bumptech.glide.d

/** Converts the sides of an image size to pixels. */
object ScaleUtils {
    /** The side in pixels; an undefined side becomes the bound that the scale never limits by. */
    @JvmStatic
    fun toPx(dimension: d, scale: Scale): Int = if (dimension is FixedDimension) {
        dimension.px
    } else when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
