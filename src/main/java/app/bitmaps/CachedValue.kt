/*
 * Pairs a bitmap with an untyped extras map, printed as Value(...).
 */
package app.bitmaps

import android.graphics.Bitmap

data class CachedValue(val bitmap: Bitmap, val extras: Map<*, *>) {
    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
