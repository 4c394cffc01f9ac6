package app.analytics

import android.util.Log

/** Reports SDK events to the log under their type. */
object EventReporter {

    fun report(type: EventType, error: Any) {
        Log.w("EventReporter", "$type: $error")
    }

    fun buildError(t: Throwable, code: ErrorCode): Any = "${code.name}: ${t.message}"
}
