/*
 * Runs one of several file-details operations, chosen by actionType, when invoked as a plain
 * function. Instances chain into each other: type 1 shows a dialog that is given a type-5 action,
 * type 3 builds a delete dispatch that is handed a type-4 action, and type 4 clears the selection
 * and schedules a delayed runnable. Types 0, 2 and 3 read the adapter's current selection when
 * invoked, and type 0 uses only its first item. Any number outside 0–4 publishes the details
 * result list to the main view model's status.
 */
package app.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import app.approval.ApprovalCallback
import app.util.AppInitializer.runInBackground
import app.base.SharePathsTask
import app.permission.DeleteApprovingDialog as CallbackDialog
import app.util.getConfig
import app.util2.AndroidUtils.showToast
import app.filedirs.FileDirItem as FileItem
import com.simplemobiletools.commons.dialogs.SecurityDialog as DeleteApprovingDialog
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.util.ArrayList

class DetailsAction(
    val fragment: FileManagerDetailsFragment,
    val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // Copies the selected item's path to the clipboard
                val adapter = fragment.adapter
                val context = adapter.activity
                // first() throws NoSuchElementException when nothing is selected.
                val path = adapter.selected.first().path
                val clip = ClipData.newPlainText(context.getString(R.string.simple_commons), path)
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
                val message = context.getString(R.string.value_copied_to_clipboard_show)
                // The message is a format string, and the copied path fills its placeholder.
                context.showToast(0, String.format(message, path))
            }

            1 -> {
                // The dialog's callback is a type-5 action, which publishes the current result
                // list.
                CallbackDialog(DetailsAction(fragment, 5)).show(fragment.childFragmentManager, "TAG")
            }

            2 -> {
                val adapter = fragment.adapter
                val items = adapter.selected
                // collectFiles appends into this one shared list for each selected path, so the
                // list can grow past this starting capacity.
                val paths = ArrayList<String>(items.size)
                for (item in items) {
                    adapter.collectFiles((item as FileItem).path, paths)
                }
                val context = adapter.activity
                // Sharing is handed to a background task with the collected paths and the app's
                // package name.
                runInBackground(SharePathsTask(paths, context, 2, context.packageName))
            }

            3 -> {
                val adapter = fragment.adapter
                val onDeleted = DetailsAction(fragment, 4)
                val activity = adapter.activity
                // The 13 is passed straight to DispatchTask, and the type-4 action goes along as
                // its follow-up.
                val operation = DispatchTask(13, adapter, onDeleted)
                // Deleting may require the user to confirm with the delete protection first
                if ((activity.getConfig().prefs as SharedPreferences).getBoolean("delete_password_protection", false)) {
                    val passwordHash = (activity.getConfig().prefs as SharedPreferences).getString("delete_password_hash", "")!!
                    val protectionType = (activity.getConfig().prefs as SharedPreferences).getInt("delete_protection_type", 0)
                    // The dialog gets the stored hash and protection type, and receives the
                    // operation wrapped in a callback instead of running it here.
                    DeleteApprovingDialog(activity, passwordHash, protectionType, ApprovalCallback(operation, 0))
                } else {
                    operation.invoke()
                }
            }

            4 -> {
                fragment.adapter.clearSelection()
                // After clearing, a type-1 runnable is posted on the main looper to run 1.5
                // seconds later.
                Handler(Looper.getMainLooper()).postDelayed(DetailsDelayedRunnable(fragment, 1), 1500L)
            }

            else -> {
                // postValue lets this branch run from any thread, and the value reaches observers
                // on the main thread.
                fragment.mainViewModel.statusLiveData.postValue(fragment.viewModel.result.value)
            }
        }
    }
}
