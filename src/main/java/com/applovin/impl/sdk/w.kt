package com.applovin.impl.sdk

/**
 * A capture-free UI step run through withEndAction or runOnUiThread; kind 4 ends the result
 * screen's slide-up, which holds no state and leaves the settled view as it is.
 */
class w(private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {}
            else -> throw IllegalArgumentException("No step for kind $kind")
        }
    }
}
