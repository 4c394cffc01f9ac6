package app.model

/** The permissions the app asks for in its permission screens and dialogs. */
enum class PermissionType {
    STORAGE,
    USAGE,
    LOCATION,
    AUTOSTART
}
