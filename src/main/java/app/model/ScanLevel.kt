package app.model

/** Which permission-intro screen the app shows, as remote config picks it. */
enum class ScanLevel {
    BASE,
    A
}
