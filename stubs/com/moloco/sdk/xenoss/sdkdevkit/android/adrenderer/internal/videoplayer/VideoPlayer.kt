// Stand-in for the Moloco SDK's simplified ExoPlayer wrapper: the SDK never hands one out, so its members stay abstract.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackState
import kotlinx.coroutines.flow.MutableStateFlow

/** Plays an ad's video in a player view. */
abstract class VideoPlayer {
    abstract val context: Context
    abstract val looper: Looper
    abstract val playerView: PlayerView?
    abstract var exoPlayer: Any?
    abstract val playerListener: Any?
    abstract val isMuted: Boolean
    abstract val mediaUri: Uri?
    abstract val playbackPositionMs: Long
    abstract val shouldPlay: Boolean
    abstract val playbackState: MutableStateFlow<PlaybackState>
    abstract val progress: MutableStateFlow<PlaybackProgress?>

    abstract fun setMedia(player: Any?, uri: Uri?)

    abstract fun releasePlayer()

    /** The view the video is drawn in; [d] is its surface. */
    abstract class PlayerView {
        abstract val d: View?

        abstract fun setPlayer(player: Any?)
    }

    companion object {
        /** Mutes or unmutes the player; the SDK never hands out a player, so there is none to change. */
        @JvmStatic
        fun applyMute(player: Any?, isMuted: Boolean) {
        }
    }
}
