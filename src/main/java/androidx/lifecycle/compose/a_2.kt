package androidx.lifecycle.compose

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.filedirs.FileDirItem
import app.filemanager.FileListAdapter
import app.storage.StorageHelper
import app.util2.AndroidUtils
import com.utils.antivirustoolkit.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.p_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

/**
 * A deferred action whose arguments depend on [type]. Type 5 completes the consent signal with both
 * observed values once the consent and ads-enabled holders have each received one. Type 4 moves
 * file entries into a folder when either side lies where only the storage access framework
 * reaches.
 */
class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int,
    @JvmField val third: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            // Runs on a background thread: each entry is renamed when the file system allows it,
            // else a file is copied through the granted trees and then deleted at its old place. The
            // list's selection is cleared on the UI thread afterwards, with an error toast when an
            // entry was not moved whole: a folder that could not be renamed, a failed copy, or a
            // copied file whose old place could not be deleted.
            4 -> {
                val files = first as ArrayList<FileDirItem>
                val adapter = second as FileListAdapter
                val destination = third as String
                val activity = adapter.activity
                var failed = false
                for (item in files) {
                    val target = File(destination, item.name)
                    if (File(item.path).renameTo(target)) {
                        StorageHelper.deleteFromMediaStore(activity, item.path, null)
                    } else if (!item.isDirectory) {
                        val input = openInput(activity, item.path) ?: run { failed = true; continue }
                        val output = openOutput(activity, destination, item.name) ?: run { input.close(); failed = true; continue }
                        try {
                            input.use { source -> output.use { sink -> source.copyTo(sink) } }
                        } catch (e: IOException) {
                            if (!StorageHelper.needsSafAccess(activity, destination)) target.delete()
                            failed = true
                            continue
                        }
                        p_2(activity, listOf(item), false) { deleted -> if (deleted == false) failed = true }.invoke()
                    } else {
                        failed = true
                    }
                }
                activity.runOnUiThread {
                    adapter.clearSelection()
                    if (failed) AndroidUtils.showToast(activity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
                }
            }
            5 -> {
                val result = (first as Ref.ObjectRef<Boolean?>).element
                val done = (second as Ref.ObjectRef<Boolean?>).element
                val signal = third as CompletableDeferred<Pair<Boolean, Boolean>>
                if (result != null && done != null && signal.isActive) {
                    signal.complete(Pair(result, done))
                }
            }
        }
    }

    /** The document of [path] in its granted Android/data or Android/obb tree. */
    private fun documentUri(context: Context, path: String): Uri =
        DocumentsContract.buildDocumentUriUsingTree(
            Uri.parse(StorageHelper.getSafTreeUri(context, path)),
            StorageHelper.resolveVolume(context, path)
        )

    private fun openInput(context: Context, path: String): InputStream? =
        if (StorageHelper.needsSafAccess(context, path)) {
            context.contentResolver.openInputStream(documentUri(context, path))
        } else {
            FileInputStream(path)
        }

    /** A new file [name] in the folder [folder]; null when the provider cannot create it. */
    private fun openOutput(context: Context, folder: String, name: String): OutputStream? =
        if (StorageHelper.needsSafAccess(context, folder)) {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
                ?: "application/octet-stream"
            DocumentsContract.createDocument(context.contentResolver, documentUri(context, folder), mimeType, name)
                ?.let { context.contentResolver.openOutputStream(it) }
        } else {
            FileOutputStream(File(folder, name))
        }
}
