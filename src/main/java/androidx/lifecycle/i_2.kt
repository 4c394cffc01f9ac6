/*
 * Answers a folder-access request: on a grant it queries the folder's children through the Storage
 * Access Framework tree URI for path, turns each row into a FileDirItem and passes the list to
 * callback; on a refusal it returns Unit and callback is not called.
 */
package androidx.lifecycle

import android.net.Uri
import android.provider.DocumentsContract
import app.files.FileDirTask
import app.filedirs.FileDirItem
import app.storage.StorageHelper

/**
 * Runs once access to a protected folder is answered: when granted, it lists the folder through
 * its document tree and hands the items to [callback].
 */
class i_2(
    val listing: FileDirTask,
    val path: String,
    val kind: Int,
    val callback: (Any?) -> Any?,
) : (Boolean) -> Any? {
    override fun invoke(granted: Boolean): Any? {
        if (!granted) return Unit
        val activity = listing.activity
        val items = ArrayList<FileDirItem>()
        val treeUri = Uri.parse(StorageHelper.getSafTreeUri(activity, path))
        val documentId = StorageHelper.resolveVolume(activity, path)
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        )
        try {
            activity.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indices follow the projection order (0 id, 1 name, 2 MIME type, 3
                    // last modified); rows without a name are skipped.
                    val name = cursor.getString(1) ?: continue
                    if (!listing.showHidden && name.startsWith(".")) continue
                    val isDirectory = cursor.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR
                    val childId = cursor.getString(0)
                    val size = if (isDirectory) 0L else StorageHelper.readSize(activity, treeUri, childId)
                    // Trailing slashes are trimmed first, so "/storage/Docs/" and "a.txt" give
                    // "/storage/Docs/a.txt".
                    items.add(FileDirItem("${path.trimEnd('/')}/$name", name, isDirectory, 0, size, cursor.getLong(3)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after a failed query too, so callback gets the items read before the failure,
        // possibly none.
        return callback(items)
    }
}
