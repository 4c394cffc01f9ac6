package app.model

/** The power-hungry features the battery screen lists with a switch each. */
enum class BatteryFeature {
    GPS,
    NFC,
    SCREEN_TIMEOUT,
    BLUETOOTH,
    WIFI
}
