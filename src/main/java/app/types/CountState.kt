package app.types

/** The file categories of the file manager; the ordinals pick each category's label and icon. */
enum class CountState {
    DOWNLOADS,
    IMAGES,
    VIDEOS,
    AUDIO,
    DOCUMENTS
}
