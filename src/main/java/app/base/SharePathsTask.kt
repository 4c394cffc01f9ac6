package app.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares the given files through the system chooser as content URIs of the app's FileProvider
 * ("<applicationId>.provider"): one file as ACTION_SEND, several as ACTION_SEND_MULTIPLE.
 */
class SharePathsTask(
    private val paths: ArrayList<String>,
    private val activity: Activity,
    private val kind: Int,
    private val applicationId: String
) : () -> Unit {
    override fun invoke() {
        val uris = ArrayList<Uri>()
        for (path in paths) {
            uris.add(FileProvider.getUriForFile(activity, "$applicationId.provider", File(path)))
        }
        if (uris.isEmpty()) return
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
                .setType(activity.contentResolver.getType(uris[0]) ?: "*/*")
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .setType("*/*")
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
