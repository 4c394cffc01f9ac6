package config

import android.content.Context
import network.RequestClient
import region.RegionCode

/** Collects the cloud-scan client's settings (region and connect/read timeouts in ms) and builds the client. */
class AdConfigBuilder(private val context: Context) {
    var region: RegionCode = RegionCode.INTL
    var connectTimeout: Int = 0
    var readTimeout: Int = 0

    fun build(): RequestClient = RequestClient(context.applicationContext, region, connectTimeout, readTimeout)
}
