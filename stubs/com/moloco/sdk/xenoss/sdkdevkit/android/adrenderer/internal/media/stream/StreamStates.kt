// Stand-in for the Moloco SDK's media stream states: how far a streamed ad file has arrived.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

/** Where the download of a streamed ad file stands. */
abstract class ProgressCountDownTimer

/** Nothing has arrived yet. */
class InitialState : ProgressCountDownTimer()

/** Part of the file has arrived; the SDK reports these, none is made here. */
abstract class AdViewHolder : ProgressCountDownTimer()

/** The stream ended or failed; the SDK reports these, none is made here. */
abstract class ChannelType
