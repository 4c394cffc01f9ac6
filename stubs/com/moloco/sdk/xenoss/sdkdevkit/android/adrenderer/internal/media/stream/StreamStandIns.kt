// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/** A finished download: the file [a]. */
open class c_2(@JvmField val a: java.io.File) : g_2()

/** A failed download. */
open class d : g_2()

/** A download under way: the file [a] so far and its progress [b]. */
open class e(@JvmField val a: java.io.File, @JvmField val b: f) : g_2()

/** Download progress: [a] bytes arrived of [b]. */
open class f(@JvmField val a: Long, @JvmField val b: Long)

/** Where a media file's download stands. */
abstract class g_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class h_2 {
    companion object {
        @JvmField var a: Any? = null
    }
}
