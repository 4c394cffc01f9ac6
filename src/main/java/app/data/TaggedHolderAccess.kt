// media3 keeps these members private; the copied MediaCodecAudioRenderer audio-sink-error step reaches them here.
package app.data

import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer

internal val MediaCodecAudioRenderer.eventDispatcher: AudioRendererEventListener.EventDispatcher
    get() = MediaCodecAudioRenderer::class.java.getDeclaredField("eventDispatcher").apply { isAccessible = true }
        .get(this) as AudioRendererEventListener.EventDispatcher

internal val AudioRendererEventListener.EventDispatcher.handler: Handler?
    get() = AudioRendererEventListener.EventDispatcher::class.java.getDeclaredField("handler").apply { isAccessible = true }
        .get(this) as Handler?
