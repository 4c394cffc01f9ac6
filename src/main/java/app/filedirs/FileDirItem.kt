/*
 * Describes a file or directory entry and provides three things: a Glide cache key, a size
 * calculation across several storage kinds, and ordering. Ordering is governed by the shared
 * companion sortFlags bitmask. Bit 1 sorts by name and, when bit 0x8000 is also set, uses natural
 * ordering. Otherwise bit 4 sorts by size, bit 2 by modified time, and the fallback compares
 * extensions. Bit 0x400 reverses the result. Callers set sortFlags before sorting.
 */
package app.filedirs

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.common.CommonUtils.Companion.calculateSize
import app.storage.StorageHelper
import app.util.CursorUtils
import com.bumptech.glide.signature.ObjectKey as CacheKey
import sorting.CharSegmenter
import app.util.text.TextHelper
import java.io.File

/**
 * Represents the base file/directory item.
 */
class FileDirItem(
    val path: String,
    val name: String,
    val isDirectory: Boolean,
    val children: Int = 0,
    var size: Long = 0L,
    val modified: Long = 0L,
    val mediaStoreId: Long = 0L
) : Comparable<FileDirItem> {

    /**
     * Directories give their name. Files give the text after the last dot, for example "photo.jpg"
     * gives "jpg", or an empty string when there is no dot.
     */
    fun getDisplayName(): String {

        return if (isDirectory) name else path.substringAfterLast('.', "")
    }

    val cacheKey: CacheKey
        get() {
            // A modified value of 0 or 1 is treated as unknown and read from disk. The key changes
            // whenever path, time or size changes, so cached thumbnails are refreshed.
            val b = if (modified > 1) modified else File(path).lastModified()
            return CacheKey("$path-$b-$size")
        }

    fun calculateSize(context: Context, ignoreMedia: Boolean): Long {
        // The checks run in order: SAF URI, document file, plain path, then content URI.
        return if (StorageHelper.isSafUri(context, path)) {
            val uri = StorageHelper.resolveUri(context, path).toUri()
            StorageHelper.readSize(context, uri, StorageHelper.resolveVolume(context, path))
        } else if (StorageHelper.isDocumentFile(context, path)) {
            val file = StorageHelper.getDocumentFile(context, path)
            if (file != null) {
                // Directories sum their contents with ignoreMedia; plain files use their length.
                if (file.isDirectory) file.calculateSize(ignoreMedia) else file.length()
            } else {
                0L
            }
        } else {
            if (!path.startsWith("content://")) {
                com.bumptech.glide.d.J(File(path), ignoreMedia)
            } else {
                try {
                    // The size is found by reading the whole stream in 8192-byte blocks and
                    // summing the byte counts, so it costs a full read. A null stream gives 0.
                    val inputStream = context.contentResolver.openInputStream(Uri.parse(path))
                    inputStream?.use { stream ->
                        val buffer = ByteArray(8192)
                        var total = 0L
                        var read = stream.read(buffer)
                        while (read >= 0) {
                            total += read
                            read = stream.read(buffer)
                        }
                        total
                    } ?: 0L
                } catch (e: Exception) {
                    // If opening or reading fails, the size falls back to the provider's "_size"
                    // column. An empty cursor, a null cursor or a query exception all give 0.
                    val uri = Uri.parse(path)
                    val projection = arrayOf("_size")
                    (try {
                        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                CursorUtils.getLongValue(cursor, "_size")
                            } else {
                                0L
                            }
                        }
                    } catch (ignored: Exception) {
                        null
                    }) ?: 0L
                }
            }
        }
    }


    /**
     * Satisfies the [Comparable] interface.
     */
    override fun compareTo(other: FileDirItem): Int {
        val c = other.isDirectory
        // Directories come before files, and this early return skips the descending flip, so
        // directories stay first in either direction.
        if (isDirectory && !c) {
            return -1
        } else if (!isDirectory && c) {
            return 1
        }
        var rc = 1
        // Sort by name
        if (sortFlags and 1 != 0) {
            val thisName = TextHelper.normalize(name).lowercase()
            val otherName = TextHelper.normalize(other.name).lowercase()
            // Natural order: runs of digits are compared by value
            if (sortFlags and 0x8000 != 0) {
                // Each name is walked in chunks from CharSegmenter.chunkAt. When both chunks start
                // with digits, the shorter chunk sorts first, so "9" precedes "10" because the
                // lengths give 1-2=-1. Equal-length digit chunks are compared character by
                // character. As a result "010" sorts after "10". Other chunks use string
                // comparison.
                var index = 0
                var anotherIndex = 0
                var diff: Int

                do {
                    if (index >= thisName.length || anotherIndex >= otherName.length) {
                        // Once either name runs out, the full lengths decide, so a name that is a
                        // prefix of the other sorts first and equal names give 0.
                        diff = thisName.length - otherName.length
                        break
                    }

                    val thisChunk = CharSegmenter.chunkAt(thisName.length, index, thisName)
                    index += thisChunk.length

                    val anotherChunk = CharSegmenter.chunkAt(otherName.length, anotherIndex, otherName)
                    anotherIndex += anotherChunk.length

                    if (CharSegmenter.isDigit(thisChunk[0]) && CharSegmenter.isDigit(anotherChunk[0])) {
                        diff = thisChunk.length - anotherChunk.length

                        if (diff == 0) {
                            for (i in thisChunk.indices) {
                                val tc = thisChunk[i]
                                val ac = anotherChunk[i]
                                diff = tc - ac
                                if (diff != 0) {
                                    break
                                }
                            }
                        }
                    } else {
                        diff = thisChunk.compareTo(anotherChunk)
                    }
                } while (diff == 0)

                rc = diff
            } else {
                rc = thisName.compareTo(otherName)
            }
        } else if (sortFlags and 4 != 0) {
            // Sort by size
            val size = size
            val sameSize = other.size
            if (size != sameSize) rc = if (size > sameSize) 1 else -1 else rc = 0
        } else if (sortFlags and 2 != 0) {
            // Sort by date modified
            val date = modified
            val sameDate = other.modified
            if (date != sameDate) rc = if (date > sameDate) 1 else -1 else rc = 0
        } else {
            // Neither name, size nor date is selected, so entries of the same kind are ordered by
            // getDisplayName, which for files means by extension.
            val nameA = getDisplayName().lowercase()
            val nameB = other.getDisplayName().lowercase()
            rc = nameA.compareTo(nameB)
        }
        // Descending order
        return if (sortFlags and 0x400 != 0) {
            rc * -1
        } else {
            rc
        }
    }

    override fun toString(): String {
        return "FileDirItem(path=$path, name=$name, isDirectory=$isDirectory, children=$children, size=$size, modified=$modified, mediaStoreId=$mediaStoreId)"
    }

    companion object {
        /**
         * This is shared by every instance, so changing it during a sort makes comparisons
         * inconsistent.
         */
        var sortFlags: Int = 0
    }


}
