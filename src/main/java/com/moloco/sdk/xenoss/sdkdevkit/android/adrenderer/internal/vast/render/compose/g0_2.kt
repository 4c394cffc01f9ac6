/*
 * Filters one MediaStore cursor row into the FileDirItem list. The path column is required. A
 * missing display name falls back to the path's last segment, and a missing MIME type to an empty
 * string. The hidden check comes first, then the category test, and size and date are read only
 * for matching rows.
 */
@file:Suppress("ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import app.filedirs.FileDirItem

/** The app's MediaStore row handler: adds each row of media category [c1] to the list [c2], hidden files only when [c0] is true. */
open class g0_2(@JvmField val c0: Any?, @JvmField val c1: Any?, @JvmField val c2: Any?) : (android.database.Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: android.database.Cursor): Any? {
        // Rows without a _data path are skipped; each getColumnIndexOrThrow throws if the cursor
        // lacks that column.
        val path = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: return Unit
        val name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name")) ?: path.substringAfterLast('/')
        val mime = (cursor.getString(cursor.getColumnIndexOrThrow("mime_type")) ?: "").lowercase()
        // A path is hidden when any segment starts with a dot, as in /sdcard/.thumbs/a.jpg; any c0
        // but true, null included, drops it.
        if (c0 != true && path.contains("/.")) return Unit
        // Any other c1, null included, gets the documents test; "downloads" alone tests the path
        // instead of the MIME type.
        val matches = when (c1) {
            "downloads" -> path.contains("/Download/")
            "images" -> mime.startsWith("image/")
            "videos" -> mime.startsWith("video/")
            "audio" -> mime.startsWith("audio/")
            else -> mime.startsWith("text/") || mime.startsWith("application/pdf") || mime.contains("document") || mime.contains("msword")
        }
        if (matches) {
            val size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
            // date_modified is in seconds, so 5 becomes 5000 milliseconds.
            val modified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000
            (c2 as java.util.ArrayList<FileDirItem>).add(FileDirItem(path, name, false, 0, size, modified))
        }
        return Unit
    }
}
