package network

import android.content.Context

/** Holds the Wi-Fi and mobile traffic of the last days in gigabytes, keyed by each day's start time in milliseconds. */
class EventProcessor(val context: Context) {
    val wifiTraffic = HashMap<Long, Float>()
    val mobileTraffic = HashMap<Long, Float>()

    companion object {
        /** A byte count in gigabytes (1024³ bytes). */
        fun bytesToGb(bytes: Long): Float = bytes / 1024f / 1024f / 1024f
    }
}
