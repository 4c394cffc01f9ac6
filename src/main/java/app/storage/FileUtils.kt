package app.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.util.AppInitializer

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
}
