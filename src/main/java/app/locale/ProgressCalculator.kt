package app.locale

import kotlinx.coroutines.CoroutineScope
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
}
