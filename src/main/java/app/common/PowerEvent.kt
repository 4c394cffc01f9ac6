package app.common

/** Battery and charger events that can raise a battery notification. */
enum class PowerEvent {
    LOW,
    FULL,
    TEMPERATURE,
    CONNECTED,
    CONNECTED_DELAYED,
    DISCONNECTED
}
