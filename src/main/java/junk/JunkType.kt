package junk

/** The kinds of junk the cleaner looks for; the scan and the junk list pick each kind's rule and title by ordinal. */
enum class JunkType {
    ANR,
    LOG,
    TEMP,
    CACHE,
    THUMBNAILS,
    USAGE,
    APK,
    EMPTY_FOLDERS
}
