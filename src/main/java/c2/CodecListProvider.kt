package c2

import android.media.MediaCodecInfo

/** Lists the device's codecs and answers feature queries about them. */
interface CodecListProvider {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    fun secureDecodersExplicit(): Boolean

    fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
