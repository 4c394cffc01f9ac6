package app.sizing

/** An image side of a fixed number of pixels. */
data class FixedDimension(@JvmField val px: Int) : com.bumptech.glide.d() {

    override fun toString(): String = px.toString()
}
