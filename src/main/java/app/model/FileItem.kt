package app.model

import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey

/** One file the file manager and the junk cleaner list: its path, name, size in bytes and last-modified time. */
data class FileItem(
    val path: String,
    val name: String,
    val size: Long,
    val modified: Long
) {
    /** The image-cache key of this file, which changes when the file is modified or resized. */
    fun cacheKey(): Key = ObjectKey("$path-$modified-$size")
}
