package app.model

/** The task a progress screen runs; its name travels in the "type" argument of the progress screen. */
enum class ProgressState {
    JUNK_SCAN,
    JUNK_CLEAN,
    DEVICE_INFO,
    SENSOR_CHECK,
    APPS_MONITORING,
    ANTIVIRUS,
    DEVICE_MEMORY,
    FILE_MANAGER,
    BATTERY_INFO,
    WIFI_INFO
}
