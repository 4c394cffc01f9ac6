// The collector's listener set, event-time builder and event sender are private or protected in media3
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package events

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

/** A media3 DefaultAnalyticsCollector as its posted release task sees it: its listeners, the current event time and the event sender. */
class EventDispatcher(@JvmField val collector: DefaultAnalyticsCollector) {

    @JvmField
    val listeners: ListenerSet<AnalyticsListener> = collector.listeners

    fun currentContext(): AnalyticsListener.EventTime = collector.generateCurrentPlayerMediaPeriodEventTime()

    /** Sends [action] to every listener under [eventFlag], with [eventTime]. */
    fun dispatch(eventTime: AnalyticsListener.EventTime, eventFlag: Int, action: EventAction) =
        collector.sendEvent(eventTime, eventFlag) { listener -> action.invoke(listener, eventTime) }
}
