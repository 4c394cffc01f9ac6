package app.locale

import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.async

class ProgressCalculator {
    suspend fun CoroutineScope.calculate(): Float {
        // Check every domain concurrently, then wait for all results.
        val jobs = AdDomains.trustedAdDomains.map { domain ->
            async { checkDomain(domain) }
        }
        val safeCount = jobs.count { it.await() }
        // Gives the percentage of domains that passed; for example, 3 of 4 gives 75f. An empty
        // domain list gives NaN.
        return safeCount * 100f / AdDomains.trustedAdDomains.size
    }

    /** Whether the domain answers a request at all, i.e. nothing on the device blocks it; blocking, so it runs on the IO dispatcher. */
    private fun checkDomain(domain: String): Boolean = try {
        (URL(domain).openConnection() as HttpURLConnection).run {
            connectTimeout = 3000
            readTimeout = 3000
            requestMethod = "HEAD"
            try { responseCode } finally { disconnect() }
            true
        }
    } catch (e: IOException) {
        false
    }
}
