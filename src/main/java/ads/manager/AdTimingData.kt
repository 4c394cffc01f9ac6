/*
 * Holds epoch-millisecond timestamps and a paid-event count for the current interstitial load
 * cycle.
 */
package ads.manager

data class AdTimingData(
    var loadStartTs: Long? = null,
    var loadedTs: Long? = null,
    var showTs: Long? = null,
    var impressionTs: Long? = null,
    var dismissTs: Long? = null,
    var paidCount: Int = 0,
    var lastPaidTs: Long? = null
)
