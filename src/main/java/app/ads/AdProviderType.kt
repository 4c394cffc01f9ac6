package app.ads

/** The ad network the app's placements are served from. */
enum class AdProviderType {
    ADMOB
}
