/*
 * Adapts one FlowCollector class to several unrelated jobs, picked by the integer kind given at
 * construction. The two untyped slots, target and delegate, are cast to whatever the chosen branch
 * needs each time a value is emitted. Some branches keep state between emissions in
 * kotlin.jvm.internal Ref holders that the creator shares, so their effect depends on what those
 * refs held first. The branches cover playlist events on a TemplateRenderer, VAST event
 * transitions, playlist item mapping, flow operators (drop one, take while, run an action first,
 * record failures), a one-time START command, and parsing a server list from an HTTP response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import com.alnero.speedtest.models.STProvider
import com.alnero.speedtest.models.ServersResponse
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidForceOrientation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.OrientationState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidCreative
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.PlaylistEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastEventA
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastEventB
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CompanionItemState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EndCardItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EndCardItemState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PlaylistItemState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticItemState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastFlag
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VideoItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VideoItemState
import app.speedtest.ServerResponseHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.jsoup.parser.Parser
import speedtest.ServerParser
import retrofit2.Response

/**
 * If target or delegate do not match the types cast in the selected branch, the ClassCastException
 * surfaces only when emit runs, not at construction.
 */
class AdViewHolder(
    val kind: Int,
    val target: Any?,
    val delegate: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 7, negative values included, falls through to the server response
        // parser.
        when (kind) {
            // Playlist item displayed: syncs WebView playback and orientation
            0 -> {
                handlePlaylistItemEvent(value as PlaylistEvent)
            }

            // Reports a switch from VastEventA to VastEventB, then remembers the latest event
            1 -> {
                val event = value as VastEvent
                // The ObjectRef outlives each call, so the previous event is whatever the last
                // emission stored, or the ref's starting element on the first call. For example,
                // VastEventA then VastEventB tracks TRANSITION once, while VastEventB then
                // VastEventB tracks nothing.
                val previous = target as Ref.ObjectRef<Any?>
                if (previous.element is VastEventA && event is VastEventB) {
                    (delegate as VastAdHolder).track(VastFlag.TRANSITION)
                }
                previous.element = event
            }

            // Maps the playlist item to its state, flagged when it equals the playlist pick
            2 -> {
                val collector = target as FlowCollector<Any?>
                val item = value as PlaylistItem?
                val isMatch = (delegate as VastAdHolder).playlist.lastOrNull() == item

                // Used as an expression with no else, this when compiles only because these four
                // subtypes and null cover every PlaylistItem?.
                val mapped: PlaylistItemState? = when (item) {
                    is VideoItem -> VideoItemState(item.content, isMatch)
                    is CompanionItem -> CompanionItemState(item.content, isMatch)
                    is EndCardItem -> EndCardItemState(item.content, isMatch)
                    is StaticItem -> StaticItemState(item.content, isMatch)
                    null -> null
                }
                collector.emit(mapped)
            }

            // Records the failure of the downstream collector before rethrowing it
            3 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (delegate as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }

            // Drops the first value, forwards the rest
            4 -> {
                val skipped = target as Ref.IntRef
                // With an IntRef starting at 0, the first value only raises it to 1 and every
                // later value is forwarded. The counter stops growing after that, so it cannot
                // overflow.
                if (skipped.element >= 1) (delegate as FlowCollector<Any?>).emit(value) else skipped.element++
            }

            // Emits while the predicate holds, aborts the flow otherwise
            5 -> {
                val pred = (target as suspend (Any?) -> Boolean).invoke(value)
                if (pred) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector as its owner, so the operator that
                    // catches it can tell its own abort apart from one thrown by another
                    // collector.
                    throw AbortFlowException(this@AdViewHolder)
                }
            }

            // Runs the action, then forwards the value
            6 -> {
                val collector = target as FlowCollector<Any?>
                (delegate as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }

            7 -> {
                // The value must be a Number, and it is narrowed to Int before the check.
                emitStartOnce((value as Number).toInt())
            }

            // Parses the server list response into provider and servers
            else -> {
                val response = value as Response<*>
                val callback = delegate as ServerResponseHandler
                if (response.isSuccessful) {
                    val body = response.body() as ResponseBody?
                    val xml = body?.string()
                    val document = Parser.xmlParser().parseInput(xml.orEmpty(), "")
                    val client = document.select("client")
                    val provider = STProvider(
                        client.attr("isp"),
                        client.attr("providerName"),
                        client.attr("lat"),
                        client.attr("lon")
                    )
                    val servers = document.getElementsByTag("server")
                    // When the document has no server elements, the error callback is invoked.
                    if (!servers.isEmpty()) {
                        // The ServerParser instance comes from target and is passed in with the
                        // server elements and the provider built above.
                        val list = ServerParser.parseServers(target as ServerParser, servers, provider)
                        callback.handleServers(ServersResponse(provider, list))
                    } else {
                        callback.onError("No servers found")
                    }
                } else {
                    // A non-2xx response skips parsing and reports the response's message text
                    // instead.
                    callback.onError(response.message().toString())
                }
            }
        }
    }

    /**
     * Builds the take-while variant, with kind fixed at 5, the predicate in target and the
     * downstream collector in delegate.
     */
    constructor(
        useCase: suspend (Any?) -> Boolean,
        collector: FlowCollector<Any?>
    ) : this(
        kind = 5,
        target = useCase,
        delegate = collector
    )

    /**
     * Expects target to be a TemplateRenderer and delegate an MraidCreative. Both casts happen
     * inside the try, so a wrong type is logged and swallowed rather than thrown.
     */
    suspend fun handlePlaylistItemEvent(event: PlaylistEvent) {
        try {
            MolocoLogger.info("TemplateWebView", "Playlist item displaying event received: $event")
            val renderer = target as TemplateRenderer
            // WebView settings are changed on the main thread
            withContext(Dispatchers.Main) {
                // Only MRAID items require a user gesture for media playback, and every other
                // playlist item is allowed to autoplay.
                renderer.settings.mediaPlaybackRequiresUserGesture = event == PlaylistEvent.MRAID
            }
            val creative = delegate as MraidCreative
            MolocoLogger.info("TemplateWebView", "Set playback: ${renderer.settings.mediaPlaybackRequiresUserGesture}")
            if (event == PlaylistEvent.MRAID) {
                MolocoLogger.info("TemplateWebView", "Playlist item displaying event is MRAID, setting orientation to: ${creative.orientationProperties.value}")
                val properties = creative.orientationProperties.value
                // The three MRAID force values map one to one onto Orientation, and
                // allowOrientationChange is copied unchanged.
                val orientation = when (properties.forceOrientation) {
                    MraidForceOrientation.PORTRAIT -> Orientation.Portrait
                    MraidForceOrientation.LANDSCAPE -> Orientation.Landscape
                    MraidForceOrientation.NONE -> Orientation.None
                }
                renderer.orientationState.value = OrientationState(orientation, properties.allowOrientationChange)
                // onDisplayed runs only after the orientation state is published.
                creative.onDisplayed()
            } else {
                MolocoLogger.info("TemplateWebView", "Playlist item displaying event is not MRAID, setting orientation to none")
                // Non-MRAID items reset to a default OrientationState instead of keeping the
                // previous item's orientation.
                renderer.orientationState.value = OrientationState()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MolocoLogger.info("TemplateWebView", "Failed to access WebView settings", e)
        }
    }

    // Emits START once, as soon as there is a subscriber
    suspend fun emitStartOnce(count: Int) {
        // A count of zero or less does nothing. Once the BooleanRef latches true, later counts
        // never emit START again, even after dropping to zero and rising.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

}
