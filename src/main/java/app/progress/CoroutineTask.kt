// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.progress

import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import kotlin.Lazy as ValueHolder
import app.dashboard.DashboardViewModel
import app.data.queries.BranchedCallback
import app.data.queries.SensorRepository
import app.data.queries.onMraidEvent
import app.data.queries.webView
import app.live.LiveDataHolder
import ads.manager.LiveDataObserver
import app.model.SensorType
import app.common2.SuspendStateMachine
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.b0_2
import com.moloco.sdk.internal.c0_2
import com.moloco.sdk.internal.ortb.model.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y0_2
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import com.utils.antivirustoolkit.ui.splash.SplashFragment
import androidx.media3.datasource.DataSpec
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.MissingFieldException
import app.continuation.d2_2
import app.continuation.g0_2

/**
 * One SuspendLambda class stands in for many two-argument suspend blocks. caseId picks the body
 * that invokeSuspend runs, and firstArg and secondArg hold the captured values. Their real types
 * depend on the case and are recovered by casts, so a value of the wrong type fails with
 * ClassCastException when that case runs. firstArg is a var because create() fills it in on the
 * copy for some cases.
 */
class CoroutineTask(
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Leaves firstArg null. create() uses this constructor for the cases that take their first
     * argument from the start value, and then sets firstArg on the new instance.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, secondArg, completion, caseId)

    /**
     * Each start gets a fresh instance, so a run that sets firstArg never touches the template or
     * another run. For the listed ids, value becomes firstArg: case 7 started in a scope receives
     * that CoroutineScope as value and casts firstArg to it. All other ids copy both captured
     * arguments and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val parent = completion as Continuation<Any?>
        val task = when (caseId) {
            // These tasks take their first argument from the value they are started with
            4, 7, 10, 11, 15, 16, 21, 22, 26 -> CoroutineTask(secondArg, parent, caseId).also { it.firstArg = value }
            else -> CoroutineTask(firstArg, secondArg, parent, caseId)
        }
        return task as Continuation<Unit>
    }

    /**
     * Function2 entry point. p1 is the start value and p2 the caller's continuation. It builds a
     * copy through create() and runs that copy's body at once with a successful Unit result, so
     * whatever invokeSuspend returns goes straight back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return ((create(p1, p2 as Continuation<*>)) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch calls result.getOrThrow() before doing any real work, so an exception delivered
     * through the Result is rethrown instead of being ignored. Any caseId without its own branch
     * falls into the final else, which treats firstArg as a SplashFragment.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // postValue hands the value to the main thread, so this case may run on any
            // dispatcher. If several posts arrive before the main thread runs, observers see only
            // the latest value of each LiveData.
            0 -> {
                val progress = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f
                result.getOrThrow()
                val fragment = firstArg as ProgressFragment
                fragment.mainViewModel.detailLiveData.postValue(progress.e())
                fragment.mainViewModel.progressLiveData.postValue(progress.f())
                return Unit
            }

            // Only an empty collection lets this case return Unit. Any first element leads to one
            // of the two throws below.
            1 -> {
                result.getOrThrow()
                val listeners = com.moloco.sdk.acm.services.d.b
                val name = firstArg as String
                val iterator = listeners.iterator()
                if (!iterator.hasNext()) {
                    return Unit
                }
                // Any entry in the list ends in an exception
                if (iterator.next() == null) {
                    com.moloco.sdk.acm.services.d.a
                    com.moloco.sdk.acm.services.d.f(name)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            2 -> {
                // If the Lifecycle is a LifecycleRegistry, addObserver must be called on the main
                // thread, or it throws. The scope that runs case 2 has to dispatch there.
                result.getOrThrow()
                (firstArg as Lifecycle).addObserver(secondArg as com.moloco.sdk.internal.ilrd.l_2)
                return Unit
            }

            3 -> {
                result.getOrThrow()
                // Whatever e returns for the service's h field and the string key becomes the
                // result of the coroutine unchanged.
                return com.moloco.sdk.internal.ilrd.e((firstArg as com.moloco.sdk.internal.ilrd.l_2).h, secondArg as String)
            }

            // The event arrives as the start value (case 4 is in create's list). secondArg is a
            // Lazy, so reading value builds the service on the first event and reuses it
            // afterwards.
            4 -> {
                result.getOrThrow()
                val event = firstArg as com.moloco.sdk.internal.ilrd.n_2
                MolocoLogger.info("IlrdService", "Revenue event: $event")
                val service = (secondArg as ValueHolder<*>).value as com.moloco.sdk.internal.ilrd.l_2
                // The work runs in the service's own scope a. This case therefore returns right
                // after logging and launching, without waiting for g_2 to finish.
                service.a.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    com.moloco.sdk.internal.ilrd.g_2(service, event, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            5 -> {
                result.getOrThrow()
                // A body that decodes and maps is wrapped in c0_2, and any failure is wrapped in
                // b0_2. Missing fields keep the list of field names, and other exceptions keep the
                // exception itself.
                val response: com.moloco.sdk.internal.d0_2 = try {
                    val json = (firstArg as com.moloco.sdk.internal.ortb.d).a
                    val body = secondArg as String
                    val bid = com.moloco.sdk.internal.ortb.f.a(json.decodeFromString(y_2.serializer(), body))
                    c0_2(bid)
                } catch (e: MissingFieldException) {
                    b0_2(com.moloco.sdk.internal.ortb.b_2(e.missingFields))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    b0_2(com.moloco.sdk.internal.ortb.a_2(e))
                }
                return response
            }

            // Returns the gunzipped text, or null when either step fails. For example, a plain
            // JSON body starting with "{" is not valid base64, so Base64.decode throws, the outer
            // catch logs, and null is returned. Only input that is both base64 and gzip yields a
            // non-null string.
            6 -> {
                result.getOrThrow()
                MolocoLogger.debug("Base64GzippedBidProcessor", "Starting bid response pre-process with base64 decode and gunzip")
                val rawBidResponse = secondArg as String
                var processedResponse: String? = null
                try {
                    // Flag 0 is Base64.DEFAULT, which throws IllegalArgumentException on
                    // characters outside the base64 alphabet.
                    val decodedBytes = Base64.decode(rawBidResponse, 0)
                    MolocoLogger.debug("Base64GzippedBidProcessor", "Base64 decoded bidresponse: $decodedBytes")
                    val byteStream = ByteArrayInputStream(decodedBytes)
                    // The GZIPInputStream constructor already reads the gzip header. A failure at
                    // this point is caught by the outer catch, not the inner one, and still leaves
                    // processedResponse null.
                    val gzipStream = GZIPInputStream(byteStream, 2048)
                    val builder = StringBuilder()
                    val buffer = ByteArray(2048)
                    // Reads in 2048-byte chunks until read returns -1. Any exception while reading
                    // sets unzipped to false, so partial text in builder is thrown away, not
                    // returned.
                    val unzipped = try {
                        while (true) {
                            val readLen = gzipStream.read(buffer)
                            if (readLen == -1) {
                                break
                            }
                            builder.append(String(buffer, 0, readLen, Charsets.UTF_8))
                        }
                        true
                    } catch (e: Exception) {
                        MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to unzip bidresponse, perhaps a non-gzipped response")
                        false
                    } finally {
                        byteStream.close()
                        gzipStream.close()
                    }
                    if (unzipped) {
                        processedResponse = builder.toString()
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response")
                }
                MolocoLogger.debug("Base64GzippedBidProcessor", "Processed bidresponse: $processedResponse")
                return processedResponse
            }

            7 -> {
                result.getOrThrow()
                // firstArg is the scope the block was started in. Both b_2 blocks are launched
                // there as children, so cancelling that scope cancels them too.
                val scope = firstArg as CoroutineScope
                val banner = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2
                scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b_2(banner, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b_2(banner, null, 1) as suspend CoroutineScope.() -> Unit)
                // launch returns at once, so the layout is built, passed to the watermark and
                // stored in adView without waiting for the two launched blocks.
                val adLayout = banner.l.createAdLayout(banner.g, banner.i)
                (banner.watermark as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u_2).a(adLayout)
                banner.adView = adLayout
                return Unit
            }

            8 -> {
                result.getOrThrow()
                // Every element of the list must be a Job, or the cast throws before close() is
                // logged. Jobs are cancelled with no cause.
                val jobs = (firstArg as List<*>).iterator()
                while (jobs.hasNext()) {
                    (jobs.next() as Job).cancel(null)
                }
                MolocoLogger.info("TemplateFullscreenAd", "Calling close()")
                FullscreenWebviewActivity.b
                com.bumptech.glide.e.d()
                // The runnable is posted to the main looper with a one-second delay, so this case
                // returns before it runs, and it runs on the main thread whatever thread ran this
                // case.
                val handler = Handler(Looper.getMainLooper())
                val ad = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2
                handler.postDelayed(androidx.biometric.b_2(ad, 26), 1000L)
                return Unit
            }

            9 -> {
                result.getOrThrow()
                val adLoader = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l_2
                val file: File = (secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2).a.b
                var storage: com.moloco.sdk.internal.utils.c_2? = null
                // A StatFs failure, for example on a path that does not exist, is swallowed and
                // leaves storage null. When the file has no parent, its own absolute path is
                // queried instead.
                try {
                    val stat = StatFs(file.parent ?: file.absolutePath)
                    storage = com.moloco.sdk.internal.utils.c_2(stat.availableBytes, stat.totalBytes)
                } catch (e: Exception) {
                }
                var level: String? = null
                if (storage != null) {
                    val totalBytes = storage.b
                    // usedPercent is (total - available) * 100 / total in Long arithmetic,
                    // truncated. With 64 GB total and 20 GB available, 44 * 100 / 64 = 68, which
                    // gives "medium". A total of 0 yields null, not a division by zero.
                    val usedPercent: Int? = if (totalBytes > 0L) {
                        ((totalBytes - storage.a) * 100 / totalBytes).toInt()
                    } else {
                        null
                    }
                    if (usedPercent != null) {
                        level = if (usedPercent < 50) "low" else if (usedPercent < 75) "medium" else "high"
                    }
                }
                // adLoader.l is always overwritten, so a failed or empty stat clears an earlier
                // level back to null.
                adLoader.l = level
                return Unit
            }

            10 -> {
                // The event is the start value (case 10 is in create's list). adShowListener may
                // be null; every listener call uses ?. so events then do nothing.
                val adRenderer = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m_2
                result.getOrThrow()
                val event = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                when {
                    event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g ->
                        (adRenderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2?)?.a(true)

                    event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.h -> {
                    }

                    event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b ->
                        (adRenderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2?)?.a(false)

                    event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a ->
                        (adRenderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2?)?.b()

                    // c_2 is matched by type, not identity, and its payload a is passed on to the
                    // listener.
                    event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2 ->
                        (adRenderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2?)?.a(event.a)

                    // These events are accepted and ignored. Any event not named here reaches else
                    // and throws, so a new event type needs its own branch.
                    event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e ||
                        event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a ||
                        event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c ||
                        event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f ||
                        event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d -> {
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            11 -> {
                result.getOrThrow()
                // The event's a value goes to onMraidEvent. The renderer's e must be a
                // SensorRepository, or the cast throws.
                val event = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.d0_2
                ((secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.a_2).e as SensorRepository)
                    .onMraidEvent(event.a)
                return Unit
            }

            12 -> {
                result.getOrThrow()
                ((firstArg as SensorRepository).webView as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e)
                    .loadUrl("javascript:" + (secondArg as String))
                return Unit
            }

            13 -> {
                result.getOrThrow()
                val webView = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e
                val settings = webView.settings
                val playbackMode = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e
                // Mode 1 requires a user gesture, mode 2 lifts it, any other keeps the current setting
                val requiresGesture = when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$e`[playbackMode.ordinal]) {
                    1 -> true
                    2 -> false
                    else -> webView.settings.mediaPlaybackRequiresUserGesture
                }
                // In the else case the current value is written back unchanged, so only modes 1
                // and 2 change the setting.
                settings.mediaPlaybackRequiresUserGesture = requiresGesture
                return Unit
            }

            14 -> {
                result.getOrThrow()
                // The URL is handed to the persistent transport's a method unchanged. The
                // handler's a must be an l_2, or the cast throws.
                val transport = (firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d).a
                val url = secondArg as String
                (transport as com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.l_2).a(url)
                return Unit
            }

            15 -> {
                result.getOrThrow()
                val event = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                (secondArg as BranchedCallback).invoke(event)
                return Unit
            }

            // Returns true when the status is c_2 or d, and false for everything else. An e status
            // is logged as bytes downloaded out of total and still returns false.
            16 -> {
                result.getOrThrow()
                val status = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                if (status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e) {
                    val progress = status.b
                    MolocoLogger.info("VastAdLoaderImpl", "Stream status: ${progress.a}/${progress.b} bytes downloaded")
                }
                return status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2 ||
                    status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d
            }

            17 -> {
                result.getOrThrow()
                val player = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.i_2
                val playState = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2
                y0_2.a
                // playState.a must be a non-null Boolean. Any other value makes the cast throw
                // before either player call.
                if (playState.a as Boolean) {
                    player.play()
                } else {
                    player.pause()
                }
                return Unit
            }

            // The ObjectRef is always overwritten, so after several resources it holds the result
            // for the last one, null included.
            18 -> {
                result.getOrThrow()
                val urlRef = firstArg as Ref.ObjectRef<String?>
                val resource = secondArg as i0_2
                var mraidUrl: String? = null
                when (resource) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0_2 -> {
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2.a
                        val uri = resource.a.a
                        // The match is case-insensitive, so a URI ending in "MRAID.JS" is stored
                        // as well.
                        if (uri.contains("mraid.js", ignoreCase = true)) {
                            mraidUrl = uri
                        }
                    }

                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g0_2 -> {
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2.a
                        val uri = resource.a.a
                        if (uri.contains("mraid.js", ignoreCase = true)) {
                            mraidUrl = uri
                        }
                    }

                    is h0_2 -> {
                        val htmlResource = resource.a
                        val adm = htmlResource.a
                        if (htmlResource.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2.JS) {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2.a
                            if (adm.contains("mraid.js", ignoreCase = true)) {
                                mraidUrl = adm
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                urlRef.element = mraidUrl
                return Unit
            }

            19 -> {
                // Opens the downloaded media for reading. A finished download (c_2) and one still
                // in progress (e) both give a file. Any other status sets f and throws
                // IOException.
                val dataSpec = secondArg as DataSpec
                val dataSource = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2
                val url = dataSource.a
                result.getOrThrow()
                try {
                    val downloadStatus = dataSource.c(url)
                    val file: File
                    if (downloadStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2) {
                        file = downloadStatus.a
                    } else {
                        if (downloadStatus !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e) {
                            dataSource.f = true
                            MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to download file: $url")
                            throw IOException("Cannot read file: $url")
                        }
                        file = downloadStatus.a
                    }
                    if (!file.exists()) {
                        throw IOException("Cannot read file, does not exist yet: $url")
                    }
                    val randomAccessFile = RandomAccessFile(file, "r")
                    randomAccessFile.seek(dataSpec.position)
                    dataSource.c = randomAccessFile
                    // A DataSpec length of -1 (C.LENGTH_UNSET) means reading to the end of the
                    // file. A 1000-byte file opened at position 200 gives d = 800.
                    var length = dataSpec.length
                    if (length == -1L) {
                        length = file.length() - dataSpec.position
                    }
                    dataSource.d = length
                    // A zero length while the file is still streaming, with flag e set and status
                    // b equal to h_2.a, sets f but does not throw. d is still returned as 0.
                    if (length == 0L && dataSource.e &&
                        downloadStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e &&
                        downloadStatus.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2.a
                    ) {
                        MolocoLogger.info("ProgressiveMediaFileDataSource", "Streaming error likely detected")
                        dataSource.f = true
                    }
                    return dataSource.d
                } catch (e: IOException) {
                    MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to open file: $url", e)
                    throw e
                }
            }

            20 -> {
                result.getOrThrow()
                // The value returned by b's a method for the string key becomes the coroutine
                // result.
                return (firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2).b.a(secondArg as String)
            }

            21 -> {
                val player = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f
                result.getOrThrow()
                // The a_2 event is the start value. When a is true, any earlier job is cancelled
                // before a new state machine is launched in scope d, so u refers to at most one
                // live job. When a is false, the job is only cancelled, and u keeps the cancelled
                // reference.
                if ((firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a_2).a) {
                    player.u?.cancel(null)
                    player.u = player.d.launch { SuspendStateMachine(21, 0, player).invoke(this) }
                } else {
                    player.u?.cancel(null)
                }
                return Unit
            }

            22 -> {
                result.getOrThrow()
                val playerEvent = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a_2
                (secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.k_2).d.h(playerEvent)
                return Unit
            }

            23 -> {
                result.getOrThrow()
                (firstArg as LiveDataHolder).liveData.observeForever(secondArg as LiveDataObserver<Boolean>)
                return Unit
            }

            24 -> {
                result.getOrThrow()
                (firstArg as LiveDataHolder).liveData.removeObserver(secondArg as Observer<Boolean>)
                return Unit
            }

            25 -> {
                result.getOrThrow()
                val sensors = (firstArg as DashboardViewModel).sensors
                val visibleSensors = ArrayList<SensorModel>()
                // Keeps the input order and drops only STEP. A list of three sensors containing
                // one STEP yields the other two. A sensor name that is not a SensorType constant
                // makes valueOf throw IllegalArgumentException.
                for (item in secondArg as List<*>) {
                    val sensor = item as SensorModel
                    if (SensorType.valueOf(sensor.sensor) != SensorType.STEP) {
                        visibleSensors.add(sensor)
                    }
                }
                // The filtered list replaces the whole value at once, not appending to it.
                sensors.value = visibleSensors
                return Unit
            }

            26 -> {
                result.getOrThrow()
                // Runs a blocking block on the current thread while tying interruption to the
                // scope's job.
                val scopeContext = (firstArg as CoroutineScope).coroutineContext
                val block = secondArg as androidx.room.i_2
                // An interrupt of the blocking call is reported as cancellation
                try {
                    val threadState = d2_2()
                    threadState.f = g0_2.w(g0_2.t(scopeContext), true, threadState)
                    val stateUpdater = d2_2.g
                    // A state of 0 must pass compareAndSet(0, 0) before continuing, and a failed
                    // swap rereads the state. Non-zero states other than 2 and 3 are handed to
                    // d2_2.l. The return inside the inner try ends the loop after the block runs
                    // once.
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                d2_2.l(state)
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            threadState.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }

            else -> {
                // This branch does the same as case 0 but for SplashFragment, and it catches every
                // caseId without its own branch.
                val progress = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f
                result.getOrThrow()
                val fragment = firstArg as SplashFragment
                fragment.mainViewModel.detailLiveData.postValue(progress.e())
                fragment.mainViewModel.progressLiveData.postValue(progress.f())
                return Unit
            }
        }
    }
}
