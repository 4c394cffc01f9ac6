package app.contract

import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ActivityViewModelFactories
import app.filedirs.FileDirItem
import app.storage.StorageHelper
import com.utils.antivirustoolkit.R
import java.io.File
import junk.JunkType

/**
 * Base of the app's activities: storage-access and notification-permission requests, copy and
 * move with conflict checks, and the junk and media lists that the scans fill.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The app's view models come from its own factory, built from the application's component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ActivityViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    /** Junk found per type, filled by the junk scan. */
    @JvmField
    val junkFiles = LinkedHashMap<JunkType, List<*>>()

    /** Media files per category, filled by the media scan. */
    @JvmField
    val mediaFiles = LinkedHashMap<Any, List<*>>()

    /** Waits for the notification-permission result. */
    @JvmField
    var permissionCallback: ((Boolean) -> Any?)? = null

    @JvmField
    val notificationPermissionRequestCode = 1002

    /** Told, when a copy or move ends, whether every file got through. */
    @JvmField
    var copyMoveListener: ((Boolean) -> Any?)? = null

    /** The folder whose document tree was last asked for with request code 1002. */
    var currentPath = ""

    /** Told when the junk lists (true) or the media lists (false) have been filled. */
    @JvmField
    var filesLoadedListener: ((Boolean) -> Any?)? = null

    /** Every folder below path, path included, that holds no file at any depth. */
    fun findEmptyFolders(path: String): ArrayList<FileDirItem> {
        val folders = ArrayList<FileDirItem>()
        File(path).walkBottomUp()
            .filter { it.isDirectory && it.walk().none { child -> child.isFile } }
            .forEach { folders.add(FileDirItem(it.absolutePath, it.name, true)) }
        return folders
    }

    /** The first free name of the form name(1).ext, name(2).ext ... beside file. */
    fun getAlternativeFile(file: File): File {
        var index = 1
        var newFile: File
        do {
            val name = if (file.extension.isEmpty()) "${file.nameWithoutExtension}($index)"
            else "${file.nameWithoutExtension}($index).${file.extension}"
            newFile = File(file.parent, name)
            index++
        } while (newFile.exists())
        return newFile
    }

    /** Asks for access to the folder of path through the document-tree picker when the app lacks it. */
    fun requestPathAccess(path: String, callback: (Boolean) -> Any?) {
        if (!StorageHelper.needsSafAccess(this, path) || StorageHelper.hasSafPermission(this, path)) {
            callback(true)
            return
        }
        pendingCallback = callback
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), OPEN_DOCUMENT_TREE)
    }

    fun requestFolderAccess(path: String, callback: (Boolean) -> Any?) = requestPathAccess(path, callback)

    /** Checks the files for conflicts at the destination, then copies or moves them. */
    fun loadItems(files: ArrayList<FileDirItem>, destinationPath: String, copy: Boolean, merge: Boolean, keepDates: Boolean) {
        processItems(files, destinationPath, 0, LinkedHashMap(), CopyMoveLambda(this, copy, files, destinationPath, merge, keepDates))
    }

    /**
     * Asks, from index on, what to do with each file that already exists at the destination; the
     * answers keyed by path go to callback once every file is checked.
     */
    fun processItems(
        files: ArrayList<*>,
        destinationPath: String,
        index: Int,
        conflictResolutions: LinkedHashMap<String, Int>,
        callback: (Any?) -> Any?
    ) {
        if (index >= files.size) {
            callback(conflictResolutions)
            return
        }
        val file = files[index] as FileDirItem
        val newItem = FileDirItem("$destinationPath/${file.name}", file.name, file.isDirectory)
        if (!File(newItem.path).exists()) {
            processItems(files, destinationPath, index + 1, conflictResolutions, callback)
            return
        }
        val onResolved = ResultAccumulator(conflictResolutions, this, files, destinationPath, callback as? ee.e ?: object : ee.e { override fun invoke(p1: Any?) = callback(p1) }, newItem, index)
        AlertDialog.Builder(this)
            .setTitle(newItem.name)
            .setMessage(R.string.file_already_exists)
            .setNegativeButton(R.string.skip) { _, _ -> onResolved.invoke(1, false) }
            .setNeutralButton(R.string.keep_both) { _, _ -> onResolved.invoke(4, false) }
            .setPositiveButton(R.string.overwrite) { _, _ -> onResolved.invoke(2, false) }
            .setCancelable(false)
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_DOCUMENT_TREE) {
            val treeUri = data?.data
            val granted = resultCode == RESULT_OK && treeUri != null
            if (granted) {
                contentResolver.takePersistableUriPermission(
                    treeUri!!,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            pendingCallback?.invoke(granted)
            pendingCallback = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == notificationPermissionRequestCode) {
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            permissionCallback?.invoke(granted)
            permissionCallback = null
        }
    }

    companion object {
        const val OPEN_DOCUMENT_TREE = 1000

        /** Waits for the document-tree picker's result. */
        @JvmStatic
        var pendingCallback: ((Boolean) -> Any?)? = null
    }
}
