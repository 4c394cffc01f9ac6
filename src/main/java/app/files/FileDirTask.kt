package app.files

import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.documentfile.provider.DocumentFile
import app.breadcrumbs.BreadcrumbListener
import app.callbacks.TaskRunner
import app.contract.BaseActivity
import app.executor.MainThreadExecutor
import app.filedirs.FileDirItem
import app.storage.StorageHelper
import app.util.createAlertDialogBuilder
import app.util.showThemedDialog
import com.alnero.filemanager.views.Breadcrumbs
import com.utils.antivirustoolkit.R
import functions.ValueCallback
import java.io.File

/**
 * A dialog for picking a folder: it lists the folders under currentPath, lets the user walk the
 * tree through the list and the breadcrumbs, and hands the chosen folder's path to callback.
 */
class FileDirTask(
    @JvmField val activity: BaseActivity,
    @JvmField var currentPath: String,
    @JvmField val showHidden: Boolean,
    @JvmField val callback: ValueCallback
) {
    /** Only folders can be picked. */
    @JvmField
    val allowFiles = false

    @JvmField
    var previousPath = currentPath

    @JvmField
    var isFirstUpdate = true

    /** The list's scroll state per folder path, so walking back restores it. */
    @JvmField
    val scrollStates = HashMap<String, Parcelable>()

    @JvmField
    val rootView: View

    @JvmField
    var dialog: AlertDialog? = null

    init {
        if (!File(currentPath).exists()) {
            currentPath = StorageHelper.getInternalStoragePath(activity)
        }
        if (!File(currentPath).isDirectory) {
            currentPath = currentPath.substringBeforeLast('/')
        }
        rootView = activity.layoutInflater.inflate(R.layout.dialog_filepicker, null)
        val breadcrumbs = rootView.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs)!!
        breadcrumbs.listener = object : BreadcrumbListener {
            override fun onBreadcrumbClick(id: Int) {
                val item = breadcrumbs.container.getChildAt(id)?.tag as? FileDirItem ?: return
                if (currentPath != item.path.trimEnd('/')) {
                    previousPath = currentPath
                    FolderAction(this@FileDirTask, 4).invoke(item.path)
                }
            }
        }
        MainThreadExecutor.execute(TaskRunner(this, 1))
        val builder = activity.createAlertDialogBuilder()
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        activity.showThemedDialog(rootView, builder, R.string.select_folder, "") { shown ->
            FolderAction(this, 3).invoke(shown)
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { handleClick() }
        }
    }

    /** Picks the folder shown now; on SAF-only storage, access is asked for first. */
    fun handleClick() {
        if (StorageHelper.needsSafAccess(activity, currentPath)) {
            activity.requestPathAccess(currentPath) { granted -> FolderAction(this, 0).invoke(granted) }
        } else if (File(currentPath).isDirectory) {
            sendSuccess()
        }
    }

    /** A folder without subfolders is picked as soon as it is opened. */
    fun handleNoFolders() = handleClick()

    fun handleFile(file: DocumentFile) {
        if (file.isDirectory) {
            sendSuccess()
        }
    }

    private fun sendSuccess() {
        currentPath = if (currentPath.length == 1) currentPath else currentPath.trimEnd('/')
        callback.invoke(currentPath)
        dialog?.dismiss()
    }
}
