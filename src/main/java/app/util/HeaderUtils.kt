package app.util

/** Mobile-data traffic state of the cellular widget, kept between its update passes. */
object HeaderUtils {
    var lastRxBytes: Long = 0L
    var lastTxBytes: Long = 0L
    var downloadSpeed: Double = 0.0
    var uploadSpeed: Double = 0.0
    var usageGb: Float = 0f
}
