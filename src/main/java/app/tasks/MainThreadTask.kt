package app.tasks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Opens [url] in the app that views it, or tells the user when no such app is installed. */
class MainThreadTask(val activity: Activity, val url: String) : () -> Any? {

    override fun invoke(): Any? {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            activity.runOnUiThread { Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_LONG).show() }
        }
        return Unit
    }
}
