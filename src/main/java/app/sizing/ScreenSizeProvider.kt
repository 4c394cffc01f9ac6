/*
 * Gives Coil a square target size equal to the screen's longer side in pixels. Two providers are
 * equal when they share a context, so requests using equal providers compare alike.
 */
package app.sizing

import android.content.Context
import android.util.DisplayMetrics
import coil.size.Dimension.Pixels as FixedDimension
import coil.size.Size as Size2
import coil.size.SizeResolver as SizeProvider

class ScreenSizeProvider(val context: Context) : SizeProvider {

    override suspend fun size(): Size2 {
        val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        // A 1080 × 2400 screen gives 2400, so both dimensions become 2400 px whatever the
        // orientation.
        val screenSize = Math.max(metrics.widthPixels, metrics.heightPixels)
        // The same dimension is used for width and height
        val dimension = FixedDimension(screenSize)

        return Size2(dimension, dimension)
    }

    /**
     * Equality and hashCode both use only the context, which keeps them consistent with each
     * other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeProvider) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
