package wb

import android.media.MediaCodec
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter

/**
 * Media3's SynchronousMediaCodecAdapter around a configured and started codec; its constructor is
 * private, so the instance is made through reflection.
 */
class EventProcessor(codec: MediaCodec) : MediaCodecAdapter by adapterFor(codec) {
    private companion object {
        fun adapterFor(codec: MediaCodec): MediaCodecAdapter =
            SynchronousMediaCodecAdapter::class.java
                .getDeclaredConstructor(MediaCodec::class.java, LoudnessCodecController::class.java)
                .apply { isAccessible = true }
                .newInstance(codec, null)
    }
}
