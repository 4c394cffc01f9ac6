package app.events

import app.payload.EventPayload

/** Receives an event that DispatchRunnable's default branch hands over. */
interface EventTarget {
    fun onEvent(payload: EventPayload)
}
