package app.model

/** The home-screen widgets that the info screens offer to add. */
enum class BatteryCategory {
    BATTERY,
    BATTERY_TIME,
    RAM,
    STORAGE,
    WIFI,
    CELL
}
