// Stand-in for the Moloco SDK's VAST ad playlist: items, their display states and the controller; no ad is ever played.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import kotlinx.coroutines.flow.MutableStateFlow

/** One entry of a VAST ad's playlist. */
sealed class PlaylistItem {
    abstract val content: Any?
}

class VideoItem(override val content: Any?) : PlaylistItem()

class CompanionItem(override val content: Any?) : PlaylistItem()

class EndCardItem(override val content: Any?) : PlaylistItem()

class StaticItem(override val content: Any?) : PlaylistItem()

/** A playlist entry as shown, flagged when it is the playlist's pick. */
sealed class PlaylistItemState {
    abstract val content: Any?
    abstract val isMatch: Boolean
}

class VideoItemState(override val content: Any?, override val isMatch: Boolean) : PlaylistItemState()

class CompanionItemState(override val content: Any?, override val isMatch: Boolean) : PlaylistItemState()

class EndCardItemState(override val content: Any?, override val isMatch: Boolean) : PlaylistItemState()

class StaticItemState(override val content: Any?, override val isMatch: Boolean) : PlaylistItemState()

/** What the VAST ad tracks. */
enum class VastFlag {
    TRANSITION,
}

/** Holds a VAST ad's playlist and records its tracking flags. */
open class VastAdHolder {
    val playlist: List<PlaylistItem> = emptyList()

    open fun track(flag: VastFlag) {
    }
}

/** The item a VAST ad controller is playing. */
sealed class VastPlaylistItem

class CompanionPlaylistItem(val companionRenderer: CompanionRenderer) : VastPlaylistItem()

class LinearPlaylistItem(val linearRenderer: LinearRenderer) : VastPlaylistItem()

object DecPlaylistItem : VastPlaylistItem()

object MraidPlaylistItem : VastPlaylistItem()

/** What a VAST ad controller reports. */
sealed class AdControllerEvent {
    object Stopped : AdControllerEvent()
}

/** Plays a VAST ad; with none loaded nothing is playing. */
open class VastAdController {
    val currentPlaylistItem = MutableStateFlow<VastPlaylistItem?>(null)

    open fun onUserAction() {
    }

    open fun stop() {
    }

    open fun onEvent(event: AdControllerEvent) {
    }
}
