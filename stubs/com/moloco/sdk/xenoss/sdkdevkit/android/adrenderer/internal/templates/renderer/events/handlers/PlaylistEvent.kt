// Stand-in for the Moloco SDK's playlist events of a template ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

/** Which kind of playlist item a template ad is displaying. */
enum class PlaylistEvent {
    VIDEO,
    MRAID,
}
