/*
 * Implements several small media and utility interfaces in one class, with the integer mode
 * choosing behaviour where methods differ. As an adapter factory it either delegates to media3's
 * asynchronous adapter or creates, configures and starts a MediaCodec itself. As a collection
 * constructor it returns a fresh collection whose type depends on mode, and createCryptoInstance
 * returns a Cipher or a Mac. The codec list, seek map, duration and secure-codec methods return
 * fixed values or pass straight through to MediaCodecList, and draw, startSeek and reset do
 * nothing.
 */
package codec

import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.net.BuildVersion
import app.net.Trace
import androidx.media3.common.MimeTypes as TrackTypes
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import app.pool.Resetter
import androidx.media3.extractor.SeekMap.Unseekable as UnknownSeekMap
import c2.CodecListProvider
import com.google.gson.internal.ObjectConstructor as CollectionProvider
import com.db.williamchart.Grid as FrameRenderer
import com.db.williamchart.data.Frame as FrameSpec
import h4.SeekMapProvider
import hb.DurationProvider
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory as AdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter as CodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration as CodecRequest
import k4.SecureCodecChecker
import l6.SeekStarter
import com.google.gson.internal.LinkedTreeMap as ThreadSafeList
import wb.EventProcessor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/**
 * Several small behaviours share this class; [mode] selects the one used by
 * [createAdapter], [createCollection] and [createCryptoInstance].
 */
class MediaCodecFactory(@JvmField val mode: Int) : CodecListProvider,
    SeekMapProvider,
    DurationProvider,
    CollectionProvider<Any>,
    FrameRenderer,
    AdapterFactory,
    SecureCodecChecker,
    SeekStarter,
    Resetter {

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    @Throws(IOException::class)
    override fun createAdapter(request: CodecRequest): CodecAdapter {
        when (mode) {
            17 -> {
                // With mode 17 the asynchronous adapter is used only from API 31; on older devices
                // a mode 19 instance takes the synchronous path in the else branch below.
                if (BuildVersion.SDK_INT >= 23 && BuildVersion.SDK_INT >= 31) {
                    val trackType = TrackTypes.getTrackType(request.format.sampleMimeType)
                    val name = BuildVersion.trackTypeName(trackType)
                    Trace.warn(
                        "DMCodecAdapterFactory",
                        "Creating an asynchronous MediaCodec adapter for track type $name"
                    )
                    return DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(request)
                } else {
                    return MediaCodecFactory(19).createAdapter(request)
                }
            }
            else -> {
                // This is held outside the try so either catch can release a codec that was
                // created but then failed in configure or start. If createCodec itself throws,
                // codec is still null and nothing is released.
                var codec: MediaCodec? = null
                try {
                    codec = createCodec(request)
                    Trace.beginSection("configureCodec")
                    // A flags value of 0 configures the codec as a decoder, since
                    // CONFIGURE_FLAG_ENCODE is not set.
                    codec.configure(request.mediaFormat, request.surface, request.crypto, 0)
                    Trace.endSection()
                    Trace.beginSection("startCodec")
                    codec.start()
                    Trace.endSection()
                    // Configure must come before start; the running codec is then handed to the
                    // returned EventProcessor.
                    return EventProcessor(codec)
                } catch (e: IOException) {
                    codec?.release()
                    throw e
                } catch (e: RuntimeException) {
                    codec?.release()
                    throw e
                }
            }
        }
    }

    override fun createSeekMap(): SeekMap {
        return UnknownSeekMap(-9223372036854775807L)
    }

    override fun getDurationUs(input: ExtractorInput): Long {
        return -1L
    }

    override fun startSeek(position: Long) {
    }

    /**
     * Modes 20 to 27 each map to one collection; for example, mode 22 yields an ArrayDeque. Every
     * other mode, including 1, 17 and 19, falls to the default branch.
     */
    override fun construct(): Any {
        return when (mode) {
            20 -> TreeSet<Any>()
            21 -> LinkedHashSet<Any>()
            22 -> ArrayDeque<Any>()
            23 -> ArrayList<Any>()
            24 -> ConcurrentSkipListMap<Any, Any>()
            25 -> ConcurrentHashMap<Any, Any>()
            26 -> TreeMap<Any, Any>()
            27 -> LinkedHashMap<Any, Any>()
            else -> ThreadSafeList<Any, Any>(true)
        }
    }

    override fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // Only the pair FEATURE_SecurePlayback and video/avc returns true; the capabilities
        // argument is not consulted.
        return MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == feature && "video/avc" == mimeType
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun isSecureCodec(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCryptoInstance(name: String, provider: Provider?): Any {
        val instance: Any
        // Mode 1 yields a Cipher and every other mode a Mac. A null provider uses the default
        // provider lookup, and an unknown algorithm throws NoSuchAlgorithmException.
        if (mode == 1) {
            instance = if (provider == null) {
                Cipher.getInstance(name)
            } else {
                Cipher.getInstance(name, provider)
            }
        } else {
            instance = if (provider == null) {
                Mac.getInstance(name)
            } else {
                Mac.getInstance(name, provider)
            }
        }
        return instance
    }

    fun mapBufferCount(count: Int): Int {
        // For example, 7 maps to 6, while 0, 8 or any other count maps to 3.
        if (count == 7) return 6 else return 3
    }

    override fun draw(canvas: Canvas, innerFrame: FrameSpec, list: List<Float>, otherList: List<Float>
    ) {

    }

    override fun reset(obj: Any?) {

    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(request: CodecRequest): MediaCodec {
            // The codec is created by the exact name in codecInfo, so the request must carry the
            // chosen codec's info. A creation failure surfaces as IOException.
            val codecName = request.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }
    }
}
