package k4

import android.media.MediaCodecInfo

/** Tells whether the named codec is a secure one. */
interface SecureCodecChecker {
    fun isSecureCodec(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
