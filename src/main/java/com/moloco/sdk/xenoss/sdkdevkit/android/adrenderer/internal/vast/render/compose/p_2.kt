@file:Suppress("ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.filedirs.FileDirItem
import app.storage.StorageHelper
import java.io.File

/**
 * Deletes file entries for the file manager: through the granted tree for Android/data and
 * Android/obb, through the USB storage's tree for OTG paths and directly otherwise; folders only
 * when allowDeleteFolder is set. onDone gets whether every entry was deleted.
 */
class p_2(
    @JvmField val context: Context,
    @JvmField val items: List<FileDirItem>,
    @JvmField val allowDeleteFolder: Boolean,
    @JvmField val onDone: ((Any?) -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? {
        var allDeleted = true
        for (item in items) {
            val path = item.path
            val deleted = if (item.isDirectory && !allowDeleteFolder) {
                false
            } else if (StorageHelper.needsSafAccess(context, path)) {
                val treeUri = Uri.parse(StorageHelper.getSafTreeUri(context, path))
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, StorageHelper.resolveVolume(context, path))
                try {
                    DocumentsContract.deleteDocument(context.contentResolver, documentUri)
                } catch (e: Exception) {
                    false
                }
            } else if (StorageHelper.isOtgPath(context, path)) {
                StorageHelper.getDocumentFile(context, path)?.delete() == true
            } else {
                File(path).deleteRecursively()
            }
            if (deleted) {
                StorageHelper.deleteFromMediaStore(context, path, null)
            } else {
                allDeleted = false
            }
        }
        onDone?.invoke(allDeleted)
        return Unit
    }
}
