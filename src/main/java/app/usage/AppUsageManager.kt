/*
 * Gathers per-app statistics from Android system services and keeps them in a shared list of
 * AppData records. The permission, storage and network queries each take one app and return a
 * fresh result. updateUsageStats instead walks the whole list and writes foreground-time stats
 * into each entry's timeUsage map, so the list must already hold its entries when it runs. Storage
 * and network failures are printed and come back as null or a partial map rather than being
 * thrown.
 */
package app.usage

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.AppOpsManager.MODE_ALLOWED
import android.app.AppOpsManager.MODE_DEFAULT
import android.app.AppOpsManager.MODE_IGNORED
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import androidx.media3.exoplayer.audio.DefaultAudioSink as AudioTrackHost
import java.util.Calendar

class AppUsageManager (private val context : Context, private val viewHolder: AppsUpdateListener) {

    /**
     * Shared state read by updateUsageStats and generateShareText; neither of them adds or removes
     * entries.
     */
    val appDataList = mutableListOf<AppData>()

    /**
     * Checks the all-files app-op for the given app, not this one. MODE_ALLOWED gives true, and
     * MODE_DEFAULT gives true only when the permission check for that uid passes. MODE_IGNORED,
     * MODE_ERRORED or any other mode gives false.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isManageStorageAllowed(appInfo : ApplicationInfo): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Stays MODE_IGNORED if the check throws, so a failed lookup reports false.
        var mode = MODE_IGNORED
        // Before checking the permission, we need to check if the user has permitted to manage
        // the device storage.
        try {
            // Q and above use unsafeCheckOpNoThrow; earlier versions use the deprecated
            // checkOpNoThrow with the same arguments.
            mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, appInfo.uid, appInfo.packageName
                )
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, appInfo.uid, appInfo.packageName
                )
            }
        } catch (ignored: Exception) {
        }
        // Allowed when the op is allowed, or when it is left at its default and the permission is granted.
        return !(mode != MODE_ALLOWED && (mode != MODE_DEFAULT || context.checkPermission(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Process.myPid(), appInfo.uid
        ) != PERMISSION_GRANTED))
    }

    /**
     * Maps each permission the package requests to whether the package manager reports it as
     * granted to that package.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getRequestedPermissions(packageName : String) : MutableMap<String, Boolean> {
        // getPackageInfo throws NameNotFoundException for an unknown package, and this method does
        // not catch it.
        val packageInfo = packageName.let {
            context.packageManager.getPackageInfo(
                it,
                PackageManager.GET_PERMISSIONS
            )
        }
        val permissions : MutableMap<String, Boolean> = mutableMapOf()
        // requestedPermissions is null when the package requests nothing, which leaves the map
        // empty. A name listed twice overwrites its earlier entry.
        packageInfo?.requestedPermissions?.forEach {
            val granted = context.packageManager.checkPermission(it, packageInfo.packageName)
            permissions[it] = granted == PERMISSION_GRANTED
        }
        return permissions
    }

    /**
     * Returns storage use for the package on the default volume for the current user, or null when
     * the query throws.
     */
    @SuppressWarnings("NewApi")
    @RequiresApi(Build.VERSION_CODES.O)
    fun queryStorageStats(packageName: String): StorageStats? {
        try {
            val storageStatsManager =
                context?.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            return storageStatsManager.queryStatsForPackage(
                StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sets one UsageStats entry per span in every collected app's timeUsage, using three system
     * queries made once for the whole list.
     */
    @SuppressWarnings("NewApi")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun updateUsageStats() {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        // Each window ends when its query runs and starts one day, one week or one month earlier,
        // with matching daily, weekly or monthly buckets.
        val now1 = Calendar.getInstance()
        now1.add(Calendar.DAY_OF_YEAR, -1)
        val dailyStats: MutableList<UsageStats> = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now1.timeInMillis,
                Calendar.getInstance().timeInMillis)

        val now2 = Calendar.getInstance()
        now2.add(Calendar.WEEK_OF_YEAR, -1)
        val weeklyStats: MutableList<UsageStats> = manager.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, now2.timeInMillis,
                Calendar.getInstance().timeInMillis)

        val now3 = Calendar.getInstance()
        now3.add(Calendar.MONTH, -1)
        val monthlyStats: MutableList<UsageStats> = manager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY, now3.timeInMillis,
                Calendar.getInstance().timeInMillis)

        // firstOrNull keeps only the first bucket returned for a package, even when the window
        // covers several. An app with no stats in a window keeps whatever that span already held.
        for (appData in appDataList) {
            dailyStats.firstOrNull { it.packageName == appData.packageName }?.let {
                appData.timeUsage[TimeSpan.DAY] = it
            }
            weeklyStats.firstOrNull { it.packageName == appData.packageName }?.let {
                appData.timeUsage[TimeSpan.WEEK] = it
            }
            monthlyStats.firstOrNull { it.packageName == appData.packageName }?.let {
                appData.timeUsage[TimeSpan.MONTH] = it
            }
        }
    }

    /**
     * Sums Wi-Fi and mobile traffic for the app's uid over the last day and the last week; no
     * MONTH entry is produced.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun queryNetworkUsage(appInfo: ApplicationInfo): MutableMap<TimeSpan, NetworkUsage> {
        val usageMap = mutableMapOf<TimeSpan, NetworkUsage>()
        try {
            val networkStatsManager =
                context?.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

            val appUid = appInfo.uid

            // An exception ends the loop, and the map returns with only the spans finished before
            // it, for example DAY alone when the WEEK query throws.
            for(timeSpan in listOf(TimeSpan.DAY, TimeSpan.WEEK)) {
                // Query network usage stats for Wi-Fi
                val now1 = Calendar.getInstance()
                now1.add(if (timeSpan == TimeSpan.WEEK) Calendar.WEEK_OF_YEAR
                else Calendar.DAY_OF_YEAR, -1)

                val wifiStats = networkStatsManager.queryDetailsForUid(
                    ConnectivityManager.TYPE_WIFI, null, now1.timeInMillis,
                    Calendar.getInstance().timeInMillis, appUid
                )
                // The nested try blocks close the mobile stats before the Wi-Fi stats, and both
                // are still closed if summing throws.
                try {
                val now2 = Calendar.getInstance()
                now2.add(if (timeSpan == TimeSpan.WEEK) Calendar.WEEK_OF_YEAR
                else Calendar.DAY_OF_YEAR, -1)

                // Query network usage stats for Mobile data
                val mobileStats = networkStatsManager.queryDetailsForUid(
                    ConnectivityManager.TYPE_MOBILE, null, now2.timeInMillis,
                    Calendar.getInstance().timeInMillis, appUid
                )
                try {
                // Calculate total bytes sent and received for Mobile data and Wi-Fi
                val bucket = NetworkStats.Bucket()
                var wifiBytesSent: Long = 0
                var wifiBytesReceived: Long = 0
                var mobileBytesSent: Long = 0
                var mobileBytesReceived: Long = 0
                while (mobileStats.hasNextBucket()) {
                    mobileStats.getNextBucket(bucket)
                    mobileBytesSent += bucket.txBytes
                    mobileBytesReceived += bucket.rxBytes
                }
                val bucket2 = NetworkStats.Bucket()
                while (wifiStats.hasNextBucket()) {
                    wifiStats.getNextBucket(bucket2)
                    wifiBytesSent += bucket2.txBytes
                    wifiBytesReceived += bucket2.rxBytes
                }
                // A span is stored only after both networks are summed, so it is either present
                // with all four totals or absent.
                usageMap[timeSpan] = NetworkUsage(appInfo.packageName,
                    wifiBytesSent, wifiBytesReceived, mobileBytesSent, mobileBytesReceived)
                } finally {
                    mobileStats.close()
                }
                } finally {
                    wifiStats.close()
                }
            }
        } catch (e: Exception) {
            // The error is only printed; an empty map means no span succeeded.
            e.printStackTrace()
        }
        return usageMap
    }

    /**
     * Opens the system details screen for the package, identified by a package: URI.
     */
    fun openAppSettings(packageName : String){
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:$packageName")
        context.startActivity(intent)
    }

    /** Text for sharing the collected apps' statistics: name, package, granted permissions and daily use. */
    fun generateShareText(): String = appDataList.joinToString("\n\n") { appData ->
        val daily = appData.networkUsage[TimeSpan.DAY]
        "${appData.appName} (${appData.packageName})\n" +
            "Permissions ${appData.appPermissionsMap.filter { it.value }.size}/${appData.appPermissionsMap.size}\n" +
            "Time used today: ${(appData.timeUsage[TimeSpan.DAY]?.totalTimeInForeground ?: 0L) / 60000} min\n" +
            "Data today: ${((daily?.bytesSentWifi ?: 0L) + (daily?.bytesReceivedWifi ?: 0L) +
                (daily?.bytesSentMobile ?: 0L) + (daily?.bytesReceivedMobile ?: 0L)) / 1024} KB"
    }

}

/**
 * Holds one stream callback and a handler bound to the looper of the thread that creates it.
 */
class AudioStreamHandler (private val host: AudioTrackHost) {

    /**
     * Looper.myLooper() is null on a thread without a looper, so constructing this class there
     * throws NullPointerException.
     */
    private val handler = Handler(Looper.myLooper()!!)

    @RequiresApi(Build.VERSION_CODES.Q)
    private val streamCallback = object : AudioTrack.StreamEventCallback() {
    }

    /**
     * Unregisters the callback from the track and drops every pending callback and message on the
     * handler, because a null token matches all of them.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun release(audioTrack: AudioTrack){
        audioTrack.unregisterStreamEventCallback(streamCallback)
        handler.removeCallbacksAndMessages(null)
    }

}
