/*
 * Implements a no-argument callable whose invoke dispatches on the integer kind to one action on
 * the stored receiver: clicks and click-throughs, closing and dismissal, load flags, video player
 * setup and teardown. Each branch casts the receiver to the type it expects, so a kind paired with
 * a receiver of another type throws ClassCastException. Kinds 5 and 7 run the same action, and any
 * kind outside 0 through 18 marks an AdRendererBase as dismissed. The constructor arguments other
 * than kind go unchanged to the AdaptedFunctionReference base.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.opengl.GLSurfaceView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdLoadController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererBase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExpandedRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearPositions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.launch

// Bound function reference whose target is selected by [kind].
class NativeAdActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Every branch runs synchronously on the calling thread, except the action in kind 3, which is
     * launched as a coroutine.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as NativeAdImpl).handleGeneralAdClick()
            1 -> (receiver as ExpandedRenderer).isExpanded.value = false
            2 -> {
                val controller = receiver as AdLoadController
                // Loaded is set before loading is cleared, so at no step between the two writes
                // are both flags false.
                controller.isLoaded.value = true
                controller.isLoading.value = false
            }
            3 -> {
                val controller = receiver as MraidController
                val action = MraidAction.SkipOrClose
                // handleAction runs in a coroutine on the controller's scope, so the inline
                // install dismissal below can happen before the skip-or-close action finishes;
                // that dismissal is skipped when no inline install controller is present.
                controller.scope.launch { controller.handleAction(action) }
                controller.inlineInstallController?.dismiss("")
            }
            4 -> (receiver as StaticRenderer).onClose()
            5 -> (receiver as VastAdController).onUserAction()
            6 -> (receiver as AdRenderer).close()
            7 -> (receiver as VastAdController).onUserAction()
            8 -> (receiver as DecRenderer).clickState.onDismiss?.invoke()
            9 -> {
                val clickState = (receiver as DecRenderer).clickState
                val url = clickState.clickThroughUrl
                // A click-through needs a URL: onClickThrough fires first and the opener then
                // opens the URL. A null URL does nothing at all, not even the callback.
                if (url != null) {
                    clickState.onClickThrough?.invoke()
                    clickState.urlOpener.open(url)
                }
            }
            10 -> (receiver as LinearRenderer).clickState.onDismiss?.invoke()
            // Same click-through rule as kind 9, applied to the linear renderer's click state.
            11 -> {
                val clickState = (receiver as LinearRenderer).clickState
                val url = clickState.clickThroughUrl
                if (url != null) {
                    clickState.onClickThrough?.invoke()
                    clickState.urlOpener.open(url)
                }
            }
            12 -> {
                val controller = receiver as VastAdController
                // The controller is stopped before the Stopped event is reported, so listeners see
                // the event only after playback has stopped.
                controller.stop()
                controller.onEvent(AdControllerEvent.Stopped)
            }
            13 -> {
                // Routes a CTA press by the type of the current playlist item. A companion item
                // tracks the click, emits Click and opens its URL; a linear item delegates to
                // onClick at the CTA position; DEC and MRAID items only log a warning.
                when (val value = (receiver as VastAdController).currentPlaylistItem.value) {
                    is CompanionPlaylistItem -> {
                        val companion = value.companionRenderer
                        val position = LinearPositions.ctaPosition
                        val url = companion.model.clickThroughUrl
                        // A companion without a click-through URL is neither tracked, reported nor
                        // opened.
                        if (url != null) {
                            companion.clickTracker.trackClick(position)
                            companion.onEvent(CompanionEvent.Click)
                            companion.urlOpener.open(url)
                        }
                    }
                    is LinearPlaylistItem -> {
                        val linear = value.linearRenderer
                        val position = LinearPositions.ctaPosition
                        linear.onClick(true, position)
                    }
                    is DecPlaylistItem -> MolocoLogger.warn("AdController", "Empty CTA DEC playlist item reached")
                    is MraidPlaylistItem -> MolocoLogger.warn("AdController", "Empty CTA Mraid playlist item reached")
                    // Having no current item is also only logged, not treated as an error.
                    null -> MolocoLogger.warn("AdController", "Empty CTA playlist item reached")
                }
            }
            14 -> {
                val videoPlayer = receiver as VideoPlayer
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val playerView = videoPlayer.playerView
                // Without a player view the branch only logs, and no player is built.
                if (playerView != null) {
                    // An existing player is reused, so repeated calls don't build a second
                    // ExoPlayer or add the listener twice.
                    if (videoPlayer.exoPlayer == null) {
                        // media3's ExoPlayer, built on the player's looper with lazy preparation.
                        val player = ExoPlayer.Builder(videoPlayer.context)
                            .setLooper(videoPlayer.looper)
                            .setUseLazyPreparation(true)
                            .build()
                        playerView.setPlayer(player)
                        videoPlayer.exoPlayer = player
                        // playWhenReady is kept false while the listener, mute state and media are
                        // set and the saved position is restored. Only after the seek is it set
                        // from shouldPlay.
                        player.playWhenReady = false
                        player.addListener(videoPlayer.playerListener as Player.Listener)
                        VideoPlayer.applyMute(player, videoPlayer.isMuted)
                        videoPlayer.setMedia(player, videoPlayer.mediaUri)
                        val positionMs = videoPlayer.playbackPositionMs
                        // Seeks within the current media item.
                        player.seekTo(player.currentMediaItemIndex, positionMs)
                        if (videoPlayer.shouldPlay) {
                            player.playWhenReady = true
                        } else {
                            player.playWhenReady = false
                        }
                        // Progress is published from the restored position only if the playback
                        // state is already Ready.
                        if (videoPlayer.playbackState.value == PlaybackState.Ready) {
                            videoPlayer.progress.value = PlaybackProgress(player.currentPosition)
                        }
                    }
                    // This step runs whether or not a player was just built, so a repeat call
                    // still resumes a GLSurfaceView without rebuilding the player.
                    val surfaceView = playerView.d
                    if (surfaceView is GLSurfaceView) {
                        surfaceView.onResume()
                    }
                }
            }
            15 -> (receiver as VideoPlayer).releasePlayer()
            // Kind 16 only detaches the ad view by setting it to null, while kind 17 calls
            // destroyAdView.
            16 -> (receiver as AdViewContainer).setAdView(null)
            17 -> (receiver as AdViewContainer).destroyAdView()
            18 -> (receiver as AdRendererBase).destroy()
            else -> (receiver as AdRendererBase).isDismissed.value = true
        }
    }
}
