/*
 * Runs as a coroutine body. It gathers one ScanFileEntry per installed app, holding the APK's MD5
 * and the MD5 of the first signing certificate, sends the list through the fragment's cloud client
 * and passes the verdicts to the fragment. Only a failure in the scan call or in onScanComplete is
 * caught; it is turned into a move to the antivirus screen.
 */
package progress

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import kotlinx.coroutines.CoroutineScope
import network.RequestClient
import scan.ScanFileEntry
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation

/**
 * The antivirus scan: queues the installed apps (kind 0, deep: every package; kind 1, quick: the
 * user's own apps), has the fragment's cloud client judge them and hands the verdicts to
 * onScanComplete, or a failure to the antivirus screen's error dialog.
 */
class ScanRoutine(
    private val fragment: AntivirusProgressFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without doing anything when the fragment is detached or has no RequestClient, so
        // neither a verdict nor an error reaches the screen.
        val context = fragment.context ?: return
        val client = fragment.adHelper?.client as RequestClient? ?: return
        val packageManager = context.packageManager
        val files = ArrayList<ScanFileEntry>()
        @Suppress("DEPRECATION")
        for (info in packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            val appInfo = info.applicationInfo ?: continue
            // Only kind 1 skips apps flagged FLAG_SYSTEM; kind 0, or any other value, keeps them.
            if (kind == 1 && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            files.add(ScanFileEntry().apply {
                packageName = info.packageName
                appName = appInfo.loadLabel(packageManager).toString()
                versionName = info.versionName
                path = appInfo.sourceDir
                // Reads the whole APK in 8192-byte chunks until read returns -1. Each digest byte
                // becomes two lowercase hex digits, giving the 32 characters that RequestClient's
                // key slices need.
                md5 = File(appInfo.sourceDir).inputStream().use { input ->
                    val digest = MessageDigest.getInstance("MD5")
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read > 0) {
                        digest.update(buffer, 0, read)
                        read = input.read(buffer)
                    }
                    digest.digest().joinToString("") { "%02x".format(it) }
                }
                // Null when the package reports no signatures.
                signature = info.signatures?.firstOrNull()?.let { md5Hex(it.toByteArray()) }
            })
        }
        try {
            fragment.onScanComplete(client.scan(files))
        } catch (e: Exception) {
            // Without a verdict the scan ends on the antivirus screen, whose "error" argument shows the error dialog.
            e.printStackTrace()
            // Posted to the main looper because navigation needs the main thread. The check skips
            // it if the fragment has been detached or the user has already left the progress
            // screen.
            Handler(Looper.getMainLooper()).post {
                if (fragment.isAdded && fragment.findNavController().currentDestination?.id == R.id.antivirusProgressFragment) {
                    fragment.findNavController().navigate(R.id.antivirusFragment, Bundle().apply { putString("error", e.toString()) })
                }
            }
        }
    }

    private fun md5Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
