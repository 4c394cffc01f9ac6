// The collector's listener set, event-time builder and event sender are private or protected in media3
package events

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

/** A media3 DefaultAnalyticsCollector as its posted release task sees it: its listeners, the current event time and the event sender. */
class EventDispatcher(@JvmField val collector: DefaultAnalyticsCollector) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val listeners: ListenerSet<AnalyticsListener> =
        DefaultAnalyticsCollector::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .get(collector) as ListenerSet<AnalyticsListener>

    fun currentContext(): AnalyticsListener.EventTime =
        DefaultAnalyticsCollector::class.java.getDeclaredMethod("generateCurrentPlayerMediaPeriodEventTime")
            .apply { isAccessible = true }.invoke(collector) as AnalyticsListener.EventTime

    /** Sends [action] to every listener under [eventFlag], with [eventTime]. */
    fun dispatch(eventTime: AnalyticsListener.EventTime, eventFlag: Int, action: EventAction) {
        DefaultAnalyticsCollector::class.java
            .getDeclaredMethod("sendEvent", AnalyticsListener.EventTime::class.java, Int::class.javaPrimitiveType, ListenerSet.Event::class.java)
            .apply { isAccessible = true }
            .invoke(collector, eventTime, eventFlag, ListenerSet.Event<AnalyticsListener> { listener -> action.invoke(listener, eventTime) })
    }
}
