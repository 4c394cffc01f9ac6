package com.alnero.speedtest.models

/** The client's internet provider and location as the server list reports them. */
data class STProvider(
    val isp: String?,
    val providerName: String?,
    val lat: String?,
    val lon: String?
)
