package app.filter

/** The permissions the apps-monitoring list can be filtered by. */
enum class FilterType {
    CAMERA,
    MICROPHONE,
    LOCATION,
    BLUETOOTH,
    STORAGE,
    CALL_LOG,
    READ_CALL_LOG,
    CONTACTS
}
