// Stand-in for the Moloco SDK: the com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

/** A player event: [a] tells whether the player is playing. */
abstract class a_2 {
    abstract val a: Boolean
}

/** A media file data source: the url [a], its downloader [b], the open file [c], the length [d], whether it streams [e] and whether it failed [f]. */
open class b_2 {
    @JvmField var a: String = ""
    @JvmField var b: Downloader = Downloader()
    @JvmField var c: java.io.RandomAccessFile? = null
    @JvmField var d: Long = 0L
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false

    /** The download state of [url]; nothing is downloaded here, so it has failed. */
    open fun c(url: String): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2 =
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d()

    /** The media downloader; it downloads nothing. */
    open class Downloader {
        open fun a(url: String): Any? = null
    }
}

/** A video player's state: its scope [d], its position [e], its player [o] and the position job [u]. */
abstract class f {
    abstract val d: kotlinx.coroutines.CoroutineScope
    abstract val e: kotlinx.coroutines.flow.MutableStateFlow<Any?>
    abstract val o: Player?
    abstract var u: kotlinx.coroutines.Job?

    /** The SDK's shaded ExoPlayer: [J] is its current position and [O] its duration. */
    abstract class Player {
        abstract fun J(): Long
        abstract fun O(): Long
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class i_2 {
    open fun pause(): Any? = null
    open fun play(): Any? = null
}

/** Forwards player events to [d]. */
abstract class k_2 {
    abstract val d: EventSink

    /** Takes player events. */
    interface EventSink {
        fun h(event: Any?)
    }
}
