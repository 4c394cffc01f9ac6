/*
 * Adapts one stored target object to many callback interfaces from the media playback, data
 * transport, activity result, task and HTTP client libraries, and passes each callback on to that
 * target. The constructor's type code chooses, in execute, invoke, onActivityResult and onSuccess,
 * how target is cast and which action runs. The other overrides ignore type and always cast target
 * the same way. Each type code must be paired with a target of the matching class, or the cast
 * throws ClassCastException when the callback fires. send also holds a full gzip JSON POST that
 * turns network, encoding and HTTP outcomes into a status, redirect URL and wait time.
 */
@file:Suppress("UnsafeOptInUsageError", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.google.firebase.sessions

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime as AnalyticsEventTime
import androidx.media3.exoplayer.analytics.MediaMetricsListener as MetricsListener
import android.util.Log
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.runtime.TransportContext as BackendContext
import com.google.android.datatransport.cct.internal.BatchedLogRequest as BatchedRequest
import com.google.android.datatransport.cct.internal.LogResponse as ResponseParser
import com.google.android.datatransport.cct.CctTransportBackend as CctClient
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest as EventProcessor
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse as CctResponse
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo as CodecInfo
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.common.Metadata
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.encoders.EncodingException
import com.inmobi.media.B1
import com.mbridge.msdk.config.component.vc.VCCpt
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.utils.antivirustoolkit.ui.MainActivity
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import androidx.media3.exoplayer.DecoderCounters as DecodeStats
import app.continuation.DispatchFunction
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper as FrameReleaseHelper
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedWork
import com.google.android.datatransport.runtime.logging.Logging as TransportLog
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics as DroppedEventSummary
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import androidx.media3.common.DeviceInfo as DeviceDetails
import androidx.media3.common.Player.Listener as EventListener2
import androidx.media3.common.MediaMetadata as MetadataSnapshot
import androidx.media3.common.Player as SessionHolder
import androidx.media3.common.Format as TrackFormat
import androidx.media3.exoplayer.source.MediaLoadData as LoadData
import androidx.media3.exoplayer.source.LoadEventInfo as LoadInfo
import androidx.media3.common.text.CueGroup as Captions
import com.google.android.datatransport.Transformer as EventTransformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader as UploadCoordinator
import androidx.media3.common.util.Log as PlaybackLog
import androidx.media3.common.util.ListenerSet.Event as ProgressCountDownTimer
import androidx.media3.common.VideoSize as VideoDimensions
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback; `type` selects which behaviour a multi-purpose method runs for `target`.
class a_2(@JvmField val target: Any, @JvmField val type: Int) :
    EventTransformer<Any?, Any?>,
    com.mbridge.msdk.config.activity.backdispatcher.b_2,
    ActivityResultCallback<ActivityResult>,
    OnSuccessListener<Any>,
    OnApplyWindowInsetsListener,
    OnFailureListener,
    EventListener.Factory,
    okhttp3.EventListener.Factory,
    GuardedWork<Any?>,
    ProgressCountDownTimer<Any>,
    com.mbridge.msdk.config.component.info.provider.listener.a_2 {

    /**
     * Keeps the caller's target and type code; the event time is only accepted and is not stored.
     */
    constructor(eventTime: AnalyticsEventTime, target: Any, type: Int) : this(target, type)

    // Dispatched as type 25; only the target is kept.
    constructor(eventTime: AnalyticsEventTime, target: Any, value: Long) : this(target, 25)

    // Load-error event, dispatched as type 26; only the load data is kept.
    constructor(
        eventTime: AnalyticsEventTime,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadData, 26)

    /**
     * Ignores type; target must be a VCCpt and is passed to its static g.
     */
    override fun a() {
        VCCpt.g(target as VCCpt)
    }

    /**
     * Target must be a listener of the shaded HTTP client; the listener for each call comes from
     * Util.a with that target and the call.
     */
    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * The map, which may be null, is forwarded unchanged together with the target to the static a
     * of the provider class.
     */
    override fun a(map: Map<*, *>?) {
        com.mbridge.msdk.config.component.info.provider.a_2.a(
            target as com.mbridge.msdk.config.component.info.provider.a_2,
            map
        )
    }

    /**
     * Every call gets the same target listener instance, so that listener receives events from all
     * calls made through this factory.
     */
    override fun create(call: okhttp3.Call): okhttp3.EventListener {
        return target as okhttp3.EventListener
    }

    /**
     * Turns a SessionEvent into bytes in three steps: the encoder writes it as a string, the event
     * type name is logged at debug level, and the string's UTF-8 bytes are returned. Any input
     * that is not a SessionEvent fails the cast.
     */
    override fun apply(event: Any?): Any? {
        val value = event as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
        Log.d("EventGDTLogger", "Session Event Type: ${value.eventType.name}")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Connect, unknown-host and encoding failures do not throw; they come back as 500 or 400
     * responses with no redirect and zero wait. An IOException raised after the body is written,
     * such as while reading the status, still reaches the caller.
     */
    @Throws(IOException::class)
    fun send(request: EventProcessor): CctResponse {
        val client = target as CctClient
        val url = request.url as URL
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the client.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(client.readTimeout)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed automatically; 301, 302 and 307 are returned below with their
        // Location, so the caller decides where to resend.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body goes out gzip-compressed and a gzip reply is accepted; the reply's own
        // Content-Encoding is checked below before any unzipping.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is added only when the request carries a key; a null key means no
        // header.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream first, which writes its trailer, and
            // then the connection stream. Writing the body is what opens the connection, so
            // connect failures surface here.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    client.dataEncoder.encode(
                        request.requestBody as BatchedRequest,
                        BufferedWriter(OutputStreamWriter(gzipStream))
                    )
                }
            }
        } catch (e: ConnectException) {
            TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctResponse(400, null, 0L)
        }
        // Reading the status can throw IOException, and nothing here catches it.
        val responseCode = httpURLConnection.getResponseCode()
        val tag3 = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag3, 4)) {
            Log.i(tag3, String.format("Status Code: %d", responseCode))
        }
        val tag4 = "CctTransportBackend"
        TransportLog.d(tag4, "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        TransportLog.d(tag4, "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val url2 = URL(httpURLConnection.getHeaderField("Location"))
            return CctResponse(responseCode, url2, 0L)
        } else if (responseCode != 200) {
            return CctResponse(responseCode, null, 0L)
        } else {
            httpURLConnection.getInputStream().use { inputStream ->
                val headerField = httpURLConnection.getHeaderField("Content-Encoding")
                // Only an exact "gzip" Content-Encoding triggers decompression; any other value,
                // or no header, reads the stream as it is.
                val stream = if ("gzip" == headerField) GZIPInputStream(inputStream) else inputStream
                stream.use {
                    // The wait comes from nextRequestWaitMillis in the parsed reply; returning
                    // inside use still closes both streams.
                    val waitMs = ResponseParser.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    return CctResponse(responseCode, null, waitMs)
                }
            }
        }
    }

    /**
     * Derives the vsync period from the display's refresh rate. At 60 Hz, 1e9 / 60 gives 16666666
     * ns, and the offset is 80 percent of that, 16666666 * 80 / 100 = 13333332 ns. Multiplying
     * before dividing keeps integer precision.
     */
    fun updateRefreshRate(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            helper.vsyncDurationNs = (1.0E9 / display.getRefreshRate()).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
            return
        }
        PlaybackLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // With no display, both values become Long.MIN_VALUE + 1 in place of a measured period.
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    /**
     * Runs the work chosen by type inside the transport guard. Every type other than 12, 13 and 14
     * falls to the WorkInitializer branch, so any such type paired with another target fails the
     * cast.
     */
    override fun execute(): Any? {
        return when (this.type) {
            // Uploader's lambda: the metrics store clears its dropped-event counts and stamps the upload time.
            12 -> {
                (target as UploadCoordinator).clientHealthMetricsStore.resetClientMetrics()
                null
            }

            // The store's loadClientMetrics, run inside the guard.
            13 -> (target as EventStore).loadClientMetrics()

            // The store's cleanUp, run inside the guard: events older than the configured age are
            // recorded as dropped with MESSAGE_TOO_OLD and deleted; the result is the number deleted.
            14 -> (target as EventStore).cleanUp()

            // WorkInitializer's lambda: each context with stored events is scheduled once, with attempt 1.
            else -> {
                val holder = target as WorkInitializer
                // Attempt number 1 and the false flag are the same for every context; an empty
                // list of contexts schedules nothing.
                for (context in holder.store.loadActiveContexts()) {
                    holder.scheduler.schedule(context as BackendContext, 1, false)
                }
                null
            }
        }
    }

    /**
     * Scores a codec for the target format: 1 if the codec supports it, 0 if not, and -1 when the
     * decoder query throws. A failed query therefore scores lower than an unsupported codec.
     */
    fun getScore(codec: Any?): Int {
        val format = target as TrackFormat
        val codecInfo = codec as CodecInfo
        return try {
            if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    /**
     * Here event is the listener and target is the value delivered to it. Type 20 reads the
     * player's metadata when the event is delivered, not when this object was built. Any type not
     * listed, including 26 from the load-error constructor, stores the load data's dataType as
     * ioErrorType.
     */
    override fun invoke(event: Any) {
        when (this.type) {
            17 -> (event as EventListener2).onMediaMetadataChanged(target as MetadataSnapshot)

            18 -> (event as EventListener2).onVideoSizeChanged(target as VideoDimensions)

            19 -> (event as EventListener2).onCues(target as Captions)

            20 -> (event as EventListener2).onMediaMetadataChanged((target as SessionHolder).mediaMetadata)

            21 -> (event as EventListener2).onMetadata(target as Metadata)

            22 -> (event as EventListener2).onDeviceInfoChanged(target as DeviceDetails)

            23 -> (event as MetricsListener).pendingPlayerError = target as PlaybackException

            24 -> {
                val counters = target as DecodeStats
                val listener = event as MetricsListener
                // Counts build up across calls: with 3 dropped and 100 rendered buffers, the
                // listener's totals grow by 3 and 100.
                listener.droppedFrames += counters.droppedBufferCount
                listener.playedFrames += counters.renderedOutputBufferCount
            }

            25 -> {
                // Nothing is recorded for this event.
            }

            else -> (event as MetricsListener).ioErrorType = (target as LoadData).dataType
        }
    }

    /**
     * Type 2 expects an MraidActivity target and every other type a VastActivity. Both branches
     * end by calling d on a field of the activity, and only the second branch logs the result code
     * and data.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (this.type) {
            2 -> {
                val activity = target as MraidActivity
                val installer = activity.f_2
                result.resultCode
                installer.d()
            }

            else -> {
                val activity = target as VastActivity
                MolocoLogger.info(
                    "VastActivity",
                    "Activity result received: resultCode=" + result.resultCode
                )
                MolocoLogger.info(
                    "VastActivity",
                    "Activity result received: resultData=" + result.data
                )
                val installer = activity.c
                result.resultCode
                installer.d()
            }
        }
    }

    /**
     * Ignores type; the insets returned by AdActivity.a are passed back unchanged.
     */
    override fun onApplyWindowInsets(view: View, compatInsets: WindowInsetsCompat): WindowInsetsCompat {
        return AdActivity.a(target as AdActivity, view, compatInsets)
    }

    /**
     * The exception and type are ignored, and target must be a MainActivity.
     */
    override fun onFailure(e: Exception) {
        // A failed mediation fetch starts the ad mediation with the current provider, as a failed completion does.
        (target as MainActivity).initAdMediation()
    }

    /**
     * Type 4 passes the result as an AppSetIdInfo to the platform target. Every other type passes
     * the raw result, together with a DispatchFunction target, to B1.a.
     */
    override fun onSuccess(result: Any) {
        when (this.type) {
            4 -> AndroidPlatform.b(target as AndroidPlatform, result as AppSetIdInfo)

            else -> B1.a(target as DispatchFunction, result)
        }
    }
}
