// Stand-in for the Moloco SDK's VAST playback values and events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

/** Where playback of a VAST video stands. */
enum class PlaybackState {
    Idle,
    Ready,
    Ended,
}

/** How far a VAST video has played, in milliseconds. */
data class PlaybackProgress(val positionMs: Long)

/** An event of a VAST ad's lifecycle. */
sealed class VastEvent

/** The first kind of VAST event; a switch from it to [VastEventB] is tracked as a transition. */
open class VastEventA : VastEvent()

/** The second kind of VAST event. */
open class VastEventB : VastEvent()
