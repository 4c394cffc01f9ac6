@file:Suppress("ClassName")

package com.moloco.sdk.acm.db

import java.security.MessageDigest

/** Hashing used when the scanner reads an APK. */
object h_2 {

    /** The SHA-1 of the bytes as lowercase hex, 40 characters; the scanner hashes a signing certificate with it. */
    @JvmStatic
    fun b(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
}
