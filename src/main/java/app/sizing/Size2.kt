/*
 * Holds a width and height pair, with a shared ZERO instance and a readable Size(width=…,
 * height=…) text form.
 */
package app.sizing

data class Size2(val width: com.bumptech.glide.d, val height: com.bumptech.glide.d) {
    companion object {
        @JvmField
        val ZERO: Size2 = Size2(OriginalDimension.ORIGINAL, OriginalDimension.ORIGINAL)
    }

    override fun toString(): String {
        return "Size(width=" + width + ", height=" + height + ")"
    }
}
