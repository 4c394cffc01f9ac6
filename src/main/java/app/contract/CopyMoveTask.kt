package app.contract

import androidx.core.util.Pair
import app.executor.MainThreadExecutor
import app.filedirs.FileDirItem
import app.storage.StorageHelper
import java.io.File

/**
 * Copies or moves files into a folder on a background thread, following the conflict answers,
 * then tells the listener on the UI thread whether every file got through.
 */
class CopyMoveTask(
    val activity: BaseActivity,
    val copyOnly: Boolean,
    val merge: Boolean,
    val conflictResolutions: LinkedHashMap<String, Int>,
    val listener: ((Boolean) -> Any?)?,
    val keepDates: Boolean,
) {

    fun execute(pair: Pair<ArrayList<FileDirItem>, String>) {
        val files = pair.first ?: return
        val destinationPath = pair.second ?: return
        MainThreadExecutor.ensureBackgroundThread {
            var copiedAll = true
            for (item in files) {
                var target = File(destinationPath, item.name)
                if (target.exists()) {
                    // 1 skips the file, 4 keeps both under a new name, anything else overwrites.
                    when (MainThreadExecutor.getConflictResolution(conflictResolutions, target.absolutePath)) {
                        1 -> continue
                        4 -> target = activity.getAlternativeFile(target)
                        else -> if (!(merge && target.isDirectory)) target.deleteRecursively()
                    }
                }
                val source = File(item.path)
                val done = try {
                    source.copyRecursively(target, overwrite = true)
                } catch (e: Exception) {
                    false
                }
                if (!done) {
                    copiedAll = false
                    continue
                }
                if (keepDates) {
                    target.setLastModified(source.lastModified())
                }
                if (!copyOnly) {
                    source.deleteRecursively()
                    StorageHelper.deleteFromMediaStore(activity, item.path, null)
                }
            }
            activity.runOnUiThread { listener?.invoke(copiedAll) }
        }
    }
}
