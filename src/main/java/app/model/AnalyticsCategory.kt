package app.model

/** The app's dashboard sections; their names are the keys stored for each section and the ordinals pick titles and texts. */
enum class AnalyticsCategory {
    JUNK,
    DEVICE_INFO,
    SENSORS_CALIBRATION,
    APP_MONITORING,
    ANTIVIRUS,
    DEVICE_MEMORY,
    FILE_MANGER,
    BATTERY_INFO,
    WIFI_INFO,
    ABOUT
}
