@file:Suppress("ClassName")

package com.moloco.sdk.acm.db

import java.security.MessageDigest

/** A deferred read of [b] that [a] carries out (app.apk.ApkInfoReader), and the hashing used when the scanner reads an APK. */
abstract class h_2(@JvmField val b: Any?, @JvmField val kind: Int) {

    /** Does the read and returns its result. */
    abstract fun a(): Any?

    companion object {
        /** The SHA-1 of the bytes as lowercase hex, 40 characters; the scanner hashes a signing certificate with it. */
        @JvmStatic
        fun b(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}
