package app.util

import android.content.Context
import android.os.Looper
import android.webkit.MimeTypeMap
import app.storage.StorageHelper

/** Path, MIME type and background-thread helpers for the file manager. */
object AppInitializer {

    /** The storage root the path lies on, or "/" when it is on none. */
    @JvmStatic
    fun getBasePath(context: Context, path: String): String {
        val storagePath = StorageHelper.getStoragePath(context)
        return if (path.startsWith(storagePath)) storagePath else "/"
    }

    /** The last segment of the path. */
    @JvmStatic
    fun getBaseName(path: String): String = path.substringAfterLast('/')

    /** The MIME type of the path's extension, empty when unknown. */
    @JvmStatic
    fun getMimeType(path: String): String {
        val extension = path.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    }

    /** Runs the block on a new thread when called on the main thread, else on the calling one. */
    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) Thread { block() }.start() else block()
    }

    /**
     * The folder's first parent below its storage root, where the folder picker opens: two levels
     * inside Android/ and Download/ subfolders from Android 11 on, else one.
     */
    @JvmStatic
    fun getDocumentId(context: Context, relativePath: String, fullPath: String): String {
        val segments = relativePath.split("/").filter { it.isNotEmpty() }
        val inAndroidDir = segments.firstOrNull().equals("Android", true)
        val inDownloadSubFolder = segments.firstOrNull().equals(android.os.Environment.DIRECTORY_DOWNLOADS, true) && segments.size > 1 &&
            java.io.File("${getBasePath(context, fullPath)}/${segments[0]}/${segments[1]}").isDirectory
        val level = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && (inAndroidDir || inDownloadSubFolder)) 1 else 0
        return segments.take(level + 1).joinToString("/")
    }

    /** The files as the list the junk and media screens show, in the given order. */
    @JvmStatic
    fun toListItems(context: Context, items: List<app.filedirs.FileDirItem>): List<app.filedirs.FileDirItem> = ArrayList(items)
}
