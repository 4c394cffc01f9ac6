package com.moloco.sdk.publisher

import ktor.plugin.ClientConfig
import kotlin.math.pow
import kotlin.random.Random

/**
 * The retry configuration's two-argument blocks (Ktor's HttpRequestRetry defaults as the bundled client shrinks them):
 * kind 21 is the empty request modifier; built with a config, it is the exponential delay between attempts
 * (2^retry seconds, at most a minute, plus up to one second at random).
 */
class b_2(private val kind: Int, private val config: ClientConfig?) : functions.BiCallback {
    constructor(kind: Int) : this(kind, null)
    constructor(config: ClientConfig) : this(-1, config)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        21 -> Unit
        else -> minOf((2.0.pow(p2 as Int) * 1000).toLong(), 60_000L) + Random.nextLong(1000L)
    }
}
