// Stand-in for Simple Mobile Tools' commons library: the listener told when a protection check passes.
package com.simplemobiletools.commons.interfaces

/** Told the hash and protection type once a check passes. */
interface HashListener {
    fun receivedHash(hash: String, type: Int)
}
