package app.speedtest

import app.data.queries.SensorRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import speedtest2.SpeedTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedTestRunTest {
    @Test
    fun serverLookupPingsTheServerHostThenStartsTheDownload() {
        // The speed-test server the view model's url names: test files for GET, uploads taken for POST.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            val body = ByteArray(if (exchange.requestMethod == "GET") 1_000_000 else 0)
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val viewModel = SpeedTestViewModel(SensorRepository(null, 0), RuntimeEnvironment.getApplication())
            // As ServerResponseHandler leaves it: the server's folder with a trailing slash.
            viewModel.url = "http://127.0.0.1:${server.address.port}/speedtest/"
            runBlocking { serverLookup(viewModel) }
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end &&
                (viewModel.resultState.value == null || (viewModel.dataResult.value as? Pair<*, *>)?.first != 1 ||
                    ((viewModel.dataResult.value as Pair<*, *>).second as Double) <= 0.0)
            ) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
            val ping = viewModel.resultState.value
            assertTrue("ping $ping", ping is Int && ping >= 0)
            // The download step that the ping hands over to has started, and its workers' bytes give it a speed.
            val download = viewModel.dataResult.value as Pair<*, *>
            assertEquals(1, download.first)
            assertTrue("download speed ${download.second}", (download.second as Double) > 0.0)
        } finally {
            SpeedTestRunner.finished = true
            server.stop(0)
        }
    }
}
