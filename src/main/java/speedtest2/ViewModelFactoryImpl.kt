package speedtest2

import app.speedtest.ServerResponseHandler

/**
 * Two builders that share one class: the settings of a test run against one speed-test server (its
 * host and the response handler that gets the results), and the view-model chain builder of the
 * dependency graph (its module holder and provider factory).
 */
class ViewModelFactoryImpl private constructor(
    @JvmField val host: String?,
    @JvmField val moduleHolder: Any?,
    @JvmField val providerFactory: Any?
) {
    /** The settings of a test run against [host]. */
    constructor(host: String) : this(host, null, null)

    /** The view-model chain builder. */
    constructor(moduleHolder: Any?, providerFactory: Any?) : this(null, moduleHolder, providerFactory)

    /** Holds the speed test view model; set before a test run starts. */
    @JvmField
    var responseHandler: ServerResponseHandler? = null
}
