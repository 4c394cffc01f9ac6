package events

import androidx.media3.exoplayer.analytics.AnalyticsListener

/** One AnalyticsListener callback chosen by [kind]; 26 tells the listener that the player was released. */
class EventAction(@JvmField val kind: Int) {

    fun invoke(listener: AnalyticsListener, eventTime: AnalyticsListener.EventTime) = listener.onPlayerReleased(eventTime)
}
