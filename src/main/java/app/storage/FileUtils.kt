package app.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.paths.getParentPath
import app.util.AppInitializer
import java.io.File

/** Paths and document files of storage reached through the storage access framework. */
object FileUtils {

    /** Android/data and Android/obb are only reachable through a granted tree from Android 11 on. */
    @JvmStatic
    fun isFolderAccessRequired(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** The path below its storage root, for example "Download/x" for /storage/emulated/0/Download/x. */
    @JvmStatic
    fun getRelativePath(context: Context, path: String): String =
        path.substring(AppInitializer.getBasePath(context, path).length).trim('/')

    /** The document URI of the path inside its granted tree. */
    @JvmStatic
    fun fileUri(context: Context, path: String): Uri =
        DocumentsContract.buildDocumentUriUsingTree(
            Uri.parse(StorageHelper.getSafTreeUri(context, path)),
            StorageHelper.resolveVolume(context, path)
        )

    @JvmStatic
    fun findDocumentFile(context: Context, path: String): DocumentFile? = StorageHelper.getDocumentFile(context, path)

    /**
     * How many folders below the storage root the folder picker's first parent lies: 1 inside Android/
     * and inside Download/ subfolders from Android 11 on, else 0.
     */
    @JvmStatic
    fun getPathLevel(context: Context, path: String): Int {
        val segments = getRelativePath(context, path).split("/").filter { it.isNotEmpty() }
        val inAndroidDir = segments.firstOrNull().equals("Android", true)
        val inDownloadSubFolder = segments.firstOrNull().equals(Environment.DIRECTORY_DOWNLOADS, true) && segments.size > 1 &&
            File(getParentPath(context, 1, path)).isDirectory
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (inAndroidDir || inDownloadSubFolder)) 1 else 0
    }
}
