/*
 * Runs one step of the speed test chosen by mode. Both test cases wait 1.5 s, build a TestSession
 * from the ViewModel's url, connection count and size setting, attach a ServerResponseHandler, and
 * launch a DeviceInfoCoroutine on the IO dispatcher with a session context.
 */
package app.speedtest

import com.utils.antivirustoolkit.data.models.AppSectionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import speedtest2.SessionContextA
import speedtest2.SessionContextB
import speedtest2.TestSession
import app.info.DeviceInfoCoroutine

/**
 * Main speed-test entry point.
 *
 * mode 0 – collects the repository flow for the WIFI_INFO section
 * mode 1 – download speed test
 * other  – upload speed test
 *
 * @param mode            Determines which test or repository call to run.
 * @param speedTestViewModel  Holds the server url and the test settings.
 */
@Suppress("UNCHECKED_CAST")
suspend fun testRun(mode: Int, speedTestViewModel: SpeedTestViewModel) {
    when (mode) {
        0 -> {
            // Suspends until the section-update flow completes; its emitted values are discarded.
            speedTestViewModel.repository.updateSection(
                AppSectionModel("WIFI_INFO", 0, 0L, 0L)
            ).collect()
        }
        1 -> {
            delay(1500)
            // Throws if no server url was stored yet, so the server lookup must run before mode 1.
            val url = speedTestViewModel.url!!
            val onEnd = ServerResponseHandler(speedTestViewModel)
            val connectionCount = speedTestViewModel.connectionCount
            // The default sizeMode 2 gives 4; only sizeMode 1 gives 1.
            val length = if (speedTestViewModel.sizeMode == 1) 1 else 4
            val session = TestSession()
            session.connections = connectionCount
            session.responseHandler = onEnd
            session.url = url
            session.sizeFactor = length
            TestSession.isDownloadActive = false
            // Download starts only while TestSession.isBusy is false; the upload branch has no
            // such check.
            if (!TestSession.isBusy) {
                CoroutineScope(Dispatchers.IO + SessionContextA(session, 0)).launch(
                    block = { DeviceInfoCoroutine(2, session).run() }
                )
            }
        }
        else -> {
            delay(1500)
            // The url keeps the trailing slash from handleServers, so "a/b/" becomes
            // "a/b/upload.php".
            val url1 = speedTestViewModel.url + "upload.php"
            val onEnd1 = ServerResponseHandler(speedTestViewModel)
            val connectionCount = speedTestViewModel.connectionCount
            // Values other than 1 or 2 give 10, while download gives 4 for them.
            val length1 = when (speedTestViewModel.sizeMode) {
                1 -> 1
                2 -> 4
                else -> 10
            }
            val session = TestSession()
            session.connections = connectionCount
            session.responseHandler = onEnd1
            session.url = url1
            session.sizeFactor = length1
            TestSession.isUploadActive = false
            CoroutineScope(Dispatchers.IO + SessionContextB(session, 0)).launch(
                block = { DeviceInfoCoroutine(3, session).run() }
            )
        }
    }
}
