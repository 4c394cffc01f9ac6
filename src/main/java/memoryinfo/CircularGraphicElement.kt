package memoryinfo

/** One segment of a segmented ring: its gradient colours and its share of the ring (0 to 1). */
data class CircularGraphicElement(
    val color1: Int,
    val color2: Int,
    val percentage: Float
)
