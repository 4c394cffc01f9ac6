package format

/** A computed height in pixels as a whole pixel count. */
val Double.scaleHeight: Int
    get() = toInt()
