package androidx.media3.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import antivirus.appcache.AppInfoCache

/** "Go to settings" in the protected-apps dialog: opens the first auto-start settings screen the device has. */
class o_2(private val kind: Int, private val cache: AppInfoCache, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        for (intent in cache.second as List<*>) {
            if (context.packageManager.resolveActivity(intent as Intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent)
                break
            }
        }
    }
}
