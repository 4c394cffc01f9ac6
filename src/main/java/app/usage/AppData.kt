package app.usage

import android.app.usage.StorageStats
import android.app.usage.UsageStats
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * The usage maps stay mutable so AppUsageManager can fill them in place. A TimeSpan with no key
 * means no stats were found for it.
 */
data class AppData(
    val appInfo: ApplicationInfo? = null,
    val appName : String,
    val appIcon: Drawable? = null,
    val packageName: String? = null,
    val appPermissionsMap : MutableMap<String, Boolean> = mutableMapOf(),
    val timeUsage : MutableMap<TimeSpan, UsageStats> = mutableMapOf(),
    val networkUsage : MutableMap<TimeSpan, NetworkUsage> = mutableMapOf(),
    val storageStats: StorageStats? = null
) {
    /** When the app was last used, by the latest of its usage windows; 0 when none has stats. */
    val lastTimeUsed: Long
        get() = timeUsage.values.maxOfOrNull { it.lastTimeUsed } ?: 0L
}
