package app.sizing

/** The undefined image side: the source's own size is kept. */
class OriginalDimension private constructor() : com.bumptech.glide.d() {

    override fun toString(): String = "Dimension.Undefined"

    companion object {
        @JvmField
        val ORIGINAL = OriginalDimension()
    }
}
