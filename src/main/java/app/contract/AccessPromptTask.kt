package app.contract

import android.content.Intent
import android.provider.DocumentsContract
import app.storage.StorageHelper

/** Opens the document-tree picker at the folder of [path] so the user can grant the app access to it. */
class AccessPromptTask(val activity: BaseActivity, val path: String, val kind: Int) : Runnable {
    override fun run() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, StorageHelper.getInitialUri(activity, path))
        activity.startActivityForResult(intent, BaseActivity.OPEN_DOCUMENT_TREE)
    }
}
