/*
 * Holds a package's byte totals sent and received over Wi-Fi and mobile.
 */
package app.usage

data class NetworkUsage(
    var packageName: String? = null,
    var bytesSentWifi: Long = 0,
    var bytesReceivedWifi: Long = 0,
    var bytesSentMobile: Long = 0,
    var bytesReceivedMobile: Long = 0,
)
