package app.filedirs

/** A list entry whose text is a string resource. */
data class StringResItem(val textId: Int)
