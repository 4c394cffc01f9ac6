/*
 * Routes one callback value to one of five actions on a FileDirTask, chosen by the mode fixed at
 * construction. Mode 0 takes a boolean and, when it is true, resolves the task's current path to a
 * DocumentFile and hands that to the task. Mode 1 posts a list to the UI thread, and mode 2 checks
 * per-path protection preferences before going on with a directory. Mode 3 stores a dialog on the
 * task, and any other mode sets a new path and then posts a runner. Every branch casts the value
 * to the type its mode expects and returns Unit.
 */
package app.files

import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.documentfile.provider.DocumentFile
import app.callbacks.TaskRunner
import com.google.firebase.crashlytics.internal.metadata.a_2
import kotlin.Unit as UnitValue
import app.executor.MainThreadExecutor
import app.filedirs.FileDirItem
import com.simplemobiletools.commons.dialogs.SecurityDialog as LockScreenTabs
import functions.ValueCallback
import app.data.queries.BranchedCallback
import app.storage.FileUtils
import storage.Listener
import app.util.getConfig

/**
 * mode picks the branch in invoke; a value of the wrong type for that mode fails its cast with a
 * ClassCastException.
 */
class FolderAction(val task: FileDirTask, val mode: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val granted = value as Boolean
                if (granted) {
                    val activity = task.activity
                    val path = task.currentPath
                    // Tries a single-URI DocumentFile for the path first and falls back to
                    // FileUtils.findDocumentFile only when that is null; if both are null, nothing
                    // is handled.
                    val documentFile: DocumentFile? =
                        DocumentFile.fromSingleUri(activity, FileUtils.fileUri(activity, path))
                            ?: FileUtils.findDocumentFile(activity, path)
                    if (documentFile != null) {
                        task.handleFile(documentFile)
                    }
                }
                return UnitValue
            }

            1 -> {
                val list = value as List<*>
                // The list is handed over on the UI thread rather than on the thread that called
                // invoke.
                task.activity.runOnUiThread(a_2(25, task, list))
                return UnitValue
            }

            2 -> {
                val item = value as FileDirItem
                val path = item.path
                // Non-directory items are ignored and still return Unit.
                if (item.isDirectory) {
                    val activity = task.activity
                    val callback = BranchedCallback(12, task, value)
                    // A stored type other than the default -1 marks the path as protected; a path
                    // with no stored type skips the dialog and calls the callback with true
                    // directly.
                    if ((activity.getConfig().prefs as SharedPreferences)
                            .getInt("protected_folder_type_$path", -1) != -1
                    ) {
                        // A missing hash is passed on as an empty string.
                        val string = (activity.getConfig().prefs as SharedPreferences)
                            .getString("protected_folder_hash_$path", "")
                            ?: ""
                        LockScreenTabs(
                            activity,
                            string,
                            (activity.getConfig().prefs as SharedPreferences)
                                .getInt("protected_folder_type_$path", -1),
                            Listener(callback, 1),
                        )
                    } else {
                        callback.invoke(true)
                    }
                }
                return UnitValue
            }

            3 -> {
                val dialog = value as AlertDialog
                task.dialog = dialog
                return UnitValue
            }

            else -> {
                // Branch for every mode outside 0 to 3: the path is assigned first, and only then
                // is the runner queued on the main thread.
                val newPath = value as String
                task.currentPath = newPath
                MainThreadExecutor.post(TaskRunner(task, 1))
                return UnitValue
            }
        }
    }
}
