package app.player

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

/** The player's one listener for every renderer's events: video, audio, text and metadata. */
interface RendererListener : VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput
