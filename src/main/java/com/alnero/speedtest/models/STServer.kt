package com.alnero.speedtest.models

/** One speed test server from the server list, with its distance in km once known. */
data class STServer(
    val url: String,
    val lat: String?,
    val lon: String?,
    val name: String?,
    val sponsor: String?
) {
    var distance: Int = 0
}
