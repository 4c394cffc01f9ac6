package app.analytics

/** Types of SDK events that can be reported. */
enum class EventType {
    ONE_DT_GENERAL_ERROR,
}
