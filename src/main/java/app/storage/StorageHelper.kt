package app.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import java.io.File
import app.filedirs.FileDirItem
import app.util.AppInitializer
import com.utils.antivirustoolkit.R

/** Storage paths as the file manager shows them, and the storage access framework look-ups for them. */
object StorageHelper {

    /** The path of the device's shared storage. */
    @JvmStatic
    fun getStoragePath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    @JvmStatic
    fun getInternalStoragePath(context: Context): String = getStoragePath(context)

    /** The path with its storage root replaced by the root's readable name. */
    @JvmStatic
    fun getRelativePath(context: Context, path: String): String {
        val trimmedPath = path.trimEnd('/')
        val basePath = AppInitializer.getBasePath(context, path)
        return if (basePath == "/") {
            context.getString(R.string.root) + trimmedPath
        } else {
            trimmedPath.replaceFirst(basePath, context.getString(R.string.internal))
        }
    }

    private fun prefs(context: Context) = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    private fun isAndroidDataDir(path: String): Boolean = "${path.trimEnd('/')}/".contains("/Android/data/")

    /** Whether the path lies in Android/data or Android/obb, which Android 11 and later open only through the storage access framework. */
    @JvmStatic
    fun needsSafAccess(context: Context, path: String): Boolean {
        val storagePath = getStoragePath(context)
        val dirPath = "${path.trimEnd('/')}/"
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            (dirPath.startsWith("$storagePath/Android/data/") || dirPath.startsWith("$storagePath/Android/obb/"))
    }

    @JvmStatic
    fun isSafUri(context: Context, path: String): Boolean = needsSafAccess(context, path)

    /** The stored tree URI granted for the path's Android/data or Android/obb folder, empty when none. */
    @JvmStatic
    fun getSafTreeUri(context: Context, path: String): String =
        prefs(context).getString(
            if (isAndroidDataDir(path)) "primary_android_data_tree_uri_2" else "primary_android_obb_tree_uri_2", ""
        ) ?: ""

    @JvmStatic
    fun resolveUri(context: Context, path: String): String = getSafTreeUri(context, path)

    /** Whether the stored tree URI for the path is still granted; a revoked one is forgotten. */
    @JvmStatic
    fun hasSafPermission(context: Context, path: String): Boolean {
        val uri = getSafTreeUri(context, path)
        val granted = context.contentResolver.persistedUriPermissions.any { it.uri.toString() == uri }
        if (!granted) {
            prefs(context).edit().putString(
                if (isAndroidDataDir(path)) "primary_android_data_tree_uri_2" else "primary_android_obb_tree_uri_2", ""
            ).apply()
        }
        return granted
    }

    /** The storage volume id the document provider uses for the path, "primary" for shared storage. */
    @JvmStatic
    fun getVolumeId(context: Context, path: String): String =
        if (path.startsWith('/')) {
            if (path.startsWith(getStoragePath(context))) "primary" else path.substringAfter("/storage/", "").substringBefore('/')
        } else {
            path.substringBefore(':', "").substringAfterLast('/')
        }

    /** The document id of the path inside its Android/data or Android/obb tree. */
    @JvmStatic
    fun resolveVolume(context: Context, path: String): String {
        val relativePath = path.substring(AppInitializer.getBasePath(context, path).length).trim('/')
        val storageId = getSafTreeUri(context, path)
            .removeSuffix(if (isAndroidDataDir(path)) "%3AAndroid%2Fdata" else "%3AAndroid%2Fobb")
            .substringAfterLast('/').trimEnd('/')
        return "$storageId:$relativePath"
    }

    /** The size of the document within the tree, 0 when it cannot be read. */
    @JvmStatic
    fun readSize(context: Context, treeUri: Uri, documentId: String): Long {
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
        return context.contentResolver.query(documentUri, arrayOf(DocumentsContract.Document.COLUMN_SIZE), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L } ?: 0L
    }

    /** Whether the path lies on the USB (OTG) storage, which is reached through its tree URI. */
    @JvmStatic
    fun isOtgPath(context: Context, path: String): Boolean {
        val otgPath = prefs(context).getString("otg_real_path_2", "") ?: ""
        return otgPath.isNotEmpty() && path.startsWith(otgPath)
    }

    @JvmStatic
    fun isDocumentFile(context: Context, path: String): Boolean = isOtgPath(context, path)

    /** The path's document in the USB storage's tree, null when it is not there. */
    @JvmStatic
    fun getDocumentFile(context: Context, path: String): DocumentFile? {
        val otgPath = prefs(context).getString("otg_real_path_2", "") ?: ""
        val treeUri = Uri.parse(prefs(context).getString("otg_tree_uri_2", "") ?: "")
        var document = DocumentFile.fromTreeUri(context.applicationContext, treeUri)
        for (part in path.substring(otgPath.length).split("/").filter { it.isNotEmpty() }) {
            document = document?.findFile(part)
        }
        return document
    }

    /** Whether the path lies where only the storage access framework reaches. */
    @JvmStatic
    fun isRestrictedPath(context: Context, path: String): Boolean = needsSafAccess(context, path)

    /** Whether a copy or move may go to the path: it must exist. */
    @JvmStatic
    fun isDestinationValid(context: Context, path: String): Boolean = File(path).exists()

    /** The folder whose access a list of items needs: the first item's parent folder. */
    @JvmStatic
    fun getFolderAccessPath(context: Context, items: ArrayList<FileDirItem>): String = File(items.first().path).parent ?: "/"

    /** The path as a document of the external storage provider, where the folder picker opens. */
    @JvmStatic
    fun getInitialUri(context: Context, path: String): Uri {
        val volumeId = getVolumeId(context, path)
        val relativePath = path.substring(AppInitializer.getBasePath(context, path).length).trim('/')
        val treeUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "$volumeId:")
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, "$volumeId:$relativePath")
    }

    /** Removes the file's MediaStore row on a background thread; the callback gets whether a rescan is still needed. */
    @JvmStatic
    fun deleteFromMediaStore(context: Context, path: String, callback: ((Boolean) -> Unit)?) {
        if (File(path).isDirectory) {
            callback?.invoke(false)
            return
        }
        AppInitializer.runInBackground {
            val deleted = context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"), "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path)
            )
            callback?.invoke(deleted != 1)
        }
    }

    /** Whether the path is a folder, asked through its document where plain file access does not reach. */
    @JvmStatic
    fun isDirectory(context: Context, path: String): Boolean = when {
        needsSafAccess(context, path) -> DocumentFile.fromSingleUri(context, FileUtils.fileUri(context, path))?.isDirectory ?: false
        isOtgPath(context, path) -> getDocumentFile(context, path)?.isDirectory ?: false
        else -> File(path).isDirectory
    }

    /** Lists an Android/data or Android/obb folder through its granted tree and hands the items to the callback. */
    @JvmStatic
    fun listRestrictedFiles(
        context: Context,
        path: String,
        showHidden: Boolean,
        getProperFileSize: Boolean,
        callback: (ArrayList<FileDirItem>) -> Any?
    ) {
        val items = ArrayList<FileDirItem>()
        val treeUri = Uri.parse(getSafTreeUri(context, path))
        val rootId = resolveVolume(context, path).substringBefore(':')
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED
        )
        try {
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, resolveVolume(context, path))
            context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val documentId = cursor.getString(0)
                    val name = cursor.getString(1) ?: continue
                    if (!showHidden && name.startsWith(".")) continue
                    val isDirectory = cursor.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR
                    val filePath = AppInitializer.getBasePath(context, path).trimEnd('/') + "/" +
                        documentId.substringAfter("$rootId:")
                    val size = if (isDirectory && !getProperFileSize) 0L else readSize(context, treeUri, documentId)
                    val children = if (isDirectory) countChildren(context, treeUri, documentId, showHidden) else 0
                    items.add(FileDirItem(filePath, name, isDirectory, children, size, cursor.getLong(3)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback(items)
    }

    private fun countChildren(context: Context, treeUri: Uri, documentId: String, showHidden: Boolean): Int {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)
        val projection = arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        return context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
            var count = 0
            while (cursor.moveToNext()) {
                if (showHidden || cursor.getString(0)?.startsWith(".") == false) count++
            }
            count
        } ?: 0
    }

    /** The document URI of a path in Android/data or Android/obb, which image loaders open instead of the path. */
    @JvmStatic
    fun getRestrictedThumbnail(context: Context, path: String): Uri = FileUtils.fileUri(context, path)

    /** Whether file lists are shown as a grid (view_type 1) rather than a list (2). */
    @JvmStatic
    fun isGridView(context: Context): Boolean = prefs(context).getInt("view_type", 2) == 1

    @JvmStatic
    fun matchesStoragePath(context: Context, path: String): Boolean = needsSafAccess(context, path)

    /** Whether the app can read the path: a granted tree for Android/data and Android/obb, else plain file access. */
    @JvmStatic
    fun hasStorageAccess(context: Context, path: String): Boolean =
        if (needsSafAccess(context, path)) {
            val uri = getSafTreeUri(context, path)
            context.contentResolver.persistedUriPermissions.any { it.uri.toString() == uri && it.isReadPermission }
        } else {
            File(path).canRead()
        }

    /** Whether the app can change the path's contents. */
    @JvmStatic
    fun isStorageWritable(context: Context, path: String): Boolean =
        if (needsSafAccess(context, path)) {
            val uri = getSafTreeUri(context, path)
            context.contentResolver.persistedUriPermissions.any { it.uri.toString() == uri && it.isWritePermission }
        } else {
            File(path).canWrite()
        }

    private fun getFirstParentDirName(context: Context, path: String, level: Int): String? {
        val segments = FileUtils.getRelativePath(context, path).split("/").filter { it.isNotEmpty() }
        return if (level < segments.size) segments.slice(0..level).joinToString("/") else null
    }

    /** The tree URI of the path's first parent folder below the storage root, as the folder picker grants it. */
    @JvmStatic
    fun getFirstParentTreeUri(context: Context, path: String): Uri {
        val parentName = getFirstParentDirName(context, path, FileUtils.getPathLevel(context, path))
        return DocumentsContract.buildTreeDocumentUri(
            "com.android.externalstorage.documents", "${getVolumeId(context, path)}:$parentName"
        )
    }

    /** Whether the path can be reached through a tree granted on its first parent folder (Android 11 and later). */
    @JvmStatic
    fun isAccessibleThroughFirstParent(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) return false
        val level = FileUtils.getPathLevel(context, path)
        val parentName = getFirstParentDirName(context, path, level) ?: return false
        val parentPath = AppInitializer.getBasePath(context, path).trimEnd('/') + "/" + parentName
        return File(parentPath).isDirectory && listOf("Download", "Android").none { parentName.equals(it, true) }
    }

    /** The document URI of the path inside the tree granted on its first parent folder. */
    @JvmStatic
    fun getFirstParentDocumentUri(context: Context, path: String): Uri =
        DocumentsContract.buildDocumentUriUsingTree(
            getFirstParentTreeUri(context, path),
            "${getVolumeId(context, path)}:${FileUtils.getRelativePath(context, path)}"
        )

    /** Whether the path names a photo by its extension. */
    @JvmStatic
    fun isImagePath(path: String): Boolean =
        listOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".apng", ".avif").any { path.endsWith(it, true) }

    /** Whether the path names a video by its extension. */
    @JvmStatic
    fun isVideoPath(path: String): Boolean =
        listOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp").any { path.endsWith(it, true) }

    /** Whether the path names an image, video, GIF, raw photo or SVG, the files MediaStore indexes as media. */
    @JvmStatic
    fun isMediaFile(path: String): Boolean =
        isImagePath(path) || isVideoPath(path) ||
            listOf(".gif", ".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3", ".svg").any { path.endsWith(it, true) }
}
