// reads the media3 event dispatcher's private listener, as the copied renderer code does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import app.common2.listener

/** A media event posted on the event dispatcher's handler: kind 7 tells the audio listener of an audio sink error. */
class DispatchTask(private val target: Any?, private val argument: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            7 -> (target as AudioRendererEventListener.EventDispatcher).listener!!.onAudioSinkError(argument as Exception)

            else -> throw IllegalArgumentException("No event for kind $kind")
        }
    }
}
