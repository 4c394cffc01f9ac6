// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "ClassName")

package com.moloco.sdk.acm.eventprocessing

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.viewModelScope
import app.analytics.events.EventTracker
import app.monitoring.DispatchRunnable
import app.usage.AppData
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import speedtest.SpeedTestTask
import speedtest2.ServerClient
import speedtest2.SpeedTestRunner

/**
 * A suspend body shared by several of the app's background jobs: caseId picks the branch and
 * target is the screen it works for. Case 11 sends the storage size events of MainActivity, case 13
 * loads the user's apps for the apps-monitoring list, case 14 reads the storage figures of the
 * memory screen and hands them to its UI thread, case 15 pings the speed-test server's host and then
 * starts the download test, and case 16 is one download worker of that test.
 */
class h_2(
    val target: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        h_2(target, completion as Continuation<Any?>, caseId) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as h_2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (caseId) {
            11 -> {
                val activity = target as MainActivity
                val stat = StatFs(Environment.getDataDirectory().path)
                val used = stat.totalBytes - stat.availableBytes
                // The total goes as a plain byte count and the use as a percentage, the forms the
                // two EventTracker calls parse.
                EventTracker.trackTokenStorageTotal(activity, stat.totalBytes.toString())
                EventTracker.trackTokenStorageUsed(activity, "${used * 100.0 / stat.totalBytes}%")
            }

            13 -> {
                val fragment = target as AppsMonitoringFragment
                val context = fragment.requireContext()
                val packageManager = context.packageManager
                val manager = fragment.viewModel.requireAppManager()
                // The same entries the details screen builds for one package, for every user app.
                val userApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA).filter {
                    (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                }
                for (info in userApps) {
                    val permissions = manager.getRequestedPermissions(info.packageName)
                    permissions["StorageManager"] = manager.isManageStorageAllowed(info)
                    permissions["MediaAccess"] =
                        permissions["android.permission.MEDIA_CONTENT_CONTROL"] == true ||
                            permissions["android.permission.MANAGE_MEDIA"] == true ||
                            permissions["android.permission.READ_MEDIA_VIDEO"] == true ||
                            permissions["android.permission.READ_MEDIA_IMAGES"] == true ||
                            permissions["android.permission.READ_EXTERNAL_STORAGE"] == true ||
                            permissions["android.permission.WRITE_EXTERNAL_STORAGE"] == true
                    manager.appDataList.add(
                        AppData(
                            info,
                            info.loadLabel(packageManager).toString(),
                            packageManager.getApplicationIcon(info.packageName),
                            info.packageName,
                            permissions,
                            networkUsage = if (permissions.containsKey("android.permission.INTERNET")) manager.queryNetworkUsage(info) else mutableMapOf(),
                            storageStats = manager.queryStorageStats(info.packageName)
                        )
                    )
                }
                manager.updateUsageStats()
                fragment.refreshAppList()
            }

            14 -> {
                val fragment = target as InfoMemoryFragment
                val values = Ref.ObjectRef<Map<*, *>>()
                values.element = fragment.memoryManager.f()
                fragment.activity?.runOnUiThread(DispatchRunnable(23, fragment, values))
            }

            15 -> {
                val settings = (target as ServerClient).settings
                val viewModel = settings.responseHandler!!.viewModel
                val address = InetAddress.getByName(settings.host)
                // Three echo requests (ICMP, or a TCP echo where ICMP is not allowed); the ones that
                // time out are left out of the average.
                val times = ArrayList<Long>()
                repeat(3) {
                    val start = System.nanoTime()
                    if (address.isReachable(2000)) times.add((System.nanoTime() - start) / 1_000_000)
                }
                // Thrown to the run's ServerErrorHandler, which ends the test through onError.
                check(times.isNotEmpty()) { "${settings.host} did not answer" }
                // The ping text takes an Int, in milliseconds.
                viewModel.resultState.postValue(times.average().roundToInt())
                viewModel.viewModelScope.launch(
                    block = SpeedTestTask(viewModel, null, 1) as suspend CoroutineScope.() -> Unit
                )
            }

            // Fetches the server's url, request after request, until the download is finished or its
            // time is over, counting the bytes received and updating the speed.
            16 -> {
                val runner = target as SpeedTestRunner
                val url = URL(runner.url)
                val buffer = ByteArray(64 * 1024)
                while (!SpeedTestRunner.finished && runner.elapsed < runner.duration) {
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.inputStream.use { input ->
                            while (!SpeedTestRunner.finished && runner.elapsed < runner.duration) {
                                val count = input.read(buffer)
                                if (count < 0) break
                                synchronized(SpeedTestRunner) { SpeedTestRunner.bytesReceived += count }
                                val seconds = (System.currentTimeMillis() - runner.startTime) / 1000.0
                                if (seconds > 0) runner.speed = SpeedTestRunner.bytesReceived * 8 / 1e6 / seconds
                            }
                        }
                    } finally {
                        connection.disconnect()
                    }
                }
            }

            else -> throw IllegalArgumentException("No suspend body for case $caseId")
        }
        return Unit
    }
}
