package androidx.media3.ui

import android.content.Context
import android.content.DialogInterface
import antivirus.appcache.AppInfoCache

/** "Go to settings" in the protected-apps dialog: opens the device's auto-start settings. */
class o_2(private val kind: Int, private val cache: AppInfoCache, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        cache.openAutostartSettings()
    }
}
