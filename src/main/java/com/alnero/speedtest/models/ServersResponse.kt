package com.alnero.speedtest.models

/** The parsed server list: the client's provider and the servers. */
data class ServersResponse(
    val provider: STProvider?,
    val servers: List<STServer>?
)
