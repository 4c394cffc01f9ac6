package app.media

import app.model.AnalyticsCategory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.calibration.sensor.ProgressCallback
import coil.memory.MemoryCache
import com.bytedance.sdk.component.rox.sw.ggv
import com.bytedance.sdk.component.rox.sw.iz
import com.bytedance.sdk.component.rox.sw.rox_2
import com.bytedance.sdk.component.rox.sw.ue_2
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment
import freemarker.template.TemplateException
import app.functions.UrlHeaders
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintStream
import java.io.PrintWriter
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import listener.FinishListener
import recommendation.RecommendationListener
import u4.u0_2
import app.widget.WidgetHelper

/**
 * The runtime class of target depends on type, and each overridden method casts target to the
 * class it expects. Calling a method meant for another type therefore throws ClassCastException,
 * so every instance must only be used through the callbacks that match its type.
 */
class DispatchHolder(@JvmField val target: Any?, @JvmField val type: Int) : ProgressCallback,
    mf.h_2, o.f, RecommendationListener, FinishListener,
    ggv, vf.n_2, u0_2, v0.r_2<Any, Any>, p0.b_2<InputStream> {
    /**
     * Builds the target for holders that own their own state. 20 feeds setCount, 25 feeds u(), and
     * the default map feeds getSerializerValue.
     */
    constructor(type: Int) : this(
        when (type) {
            1 -> ads.manager.AdTimingData().apply {
                loadStartTs = null
                loadedTs = null
                showTs = null
                impressionTs = null
                dismissTs = null
                paidCount = 0
                lastPaidTs = null
            }

            20 -> UrlHeaders(2)
            24 -> HashSet<Any>()
            25 -> v0.a0_2(7)
            26 -> v0.n_2(500L)
            else -> ConcurrentHashMap<Any, Any>(16)
        }, type
    ) {
    }

    constructor(context: Context) : this(
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f(
            context,
            6
        ), type = 17
    )

    constructor(imageLoader: g.i_2, dialog: a9.r_2) : this(imageLoader, type = 7)

    constructor(config: androidx.media3.common.AudioAttributes) : this(
        AudioAttributes.Builder()
            .setContentType(config.contentType)
            .setFlags(config.flags)
            .setUsage(config.usage)
            .apply {
                val sdkInt = app.net.BuildVersion.SDK_INT
                // These builder options only exist on newer platform levels (29 and 32), so each
                // one is applied only when j5.b0_2.a reports at least that level.
                if (sdkInt >= 29) {
                    setAllowedCapturePolicy(config.allowedCapturePolicy)
                }
                if (sdkInt >= 32) {
                    setSpatializationBehavior(config.spatializationBehavior)
                }
            }
            .build(), type = 28
    ) {
    }

    override fun onProgress(progress: Int) {
        when (type) {
            // The proximity screen animates over 300 ms and vibrates on every update. Any other
            // type is treated as the step screen, which animates over 500 ms and does not vibrate.
            2 -> {
                val fragment = target as CalibrationProxomityFragment
                fragment.binding.progressLayout.progressBar.setProgressWithAnimation(progress.toFloat(), 300L)
                WidgetHelper.vibrate(fragment.requireContext())
            }

            else -> {
                val fragment = target as CalibrationStepFragment
                fragment.binding.progressLayout.progressBar.setProgressWithAnimation(progress.toFloat(), 500L)
            }
        }
    }

    override fun onIntEvent(value: Int) {
    }

    override fun hideProgress() {
        when (type) {
            10 -> {
                (target as SuccessLastFragment).binding.recommendationView.visibility = View.GONE
            }

            13 -> {
                (target as InfoBatteryFragment).binding.recommendationView.visibility = View.GONE
            }

            16 -> {
                (target as InfoDeviceFragment).binding.recommendationView.visibility = View.GONE
            }

            else -> {
                (target as InfoWifiFragment).binding.recommendationView.visibility = View.GONE
            }
        }
    }

    override fun showSection(section: AnalyticsCategory) {
        when (type) {
            10 -> {
                ((target as SuccessLastFragment).getActivity() as MainActivity).navigateToSection(
                    section,
                    false
                )
            }

            13 -> {
                ((target as InfoBatteryFragment).getActivity() as MainActivity).navigateToSection(
                    section,
                    false
                )
            }

            16 -> {
                ((target as InfoDeviceFragment).getActivity() as MainActivity).navigateToSection(
                    section,
                    false
                )
            }

            else -> {
                ((target as InfoWifiFragment).getActivity() as MainActivity).navigateToSection(
                    section,
                    false
                )
            }
        }
    }

    fun printText(text: String?) {
        when (type) {
            8 -> {
                (target as PrintStream).print(text)
            }

            else -> {
                (target as PrintWriter).print(text)
            }
        }
    }

    fun printError(throwable: Throwable) {
        when (type) {
            8 -> {
                val printStream: PrintStream = target as PrintStream
                // TemplateException is printed through its own method instead of printStackTrace.
                if (throwable is TemplateException) {
                    throwable.b(printStream)
                } else {
                    throwable.printStackTrace(printStream)
                }
            }

            else -> {
                val printWriter: PrintWriter = target as PrintWriter
                if (throwable is TemplateException) {
                    throwable.c(printWriter)
                } else {
                    throwable.printStackTrace(printWriter)
                }
            }
        }
    }

    fun printNewLine() {
        when (type) {
            8 -> {
                (target as PrintStream).println()
            }

            else -> {
                (target as PrintWriter).println()
            }
        }
    }

    fun printLine(value: Any?) {
        when (type) {
            8 -> {
                (target as PrintStream).println(value)
            }

            else -> {
                (target as PrintWriter).println(value)
            }
        }
    }

    /**
     * f and l both register through e, wrapping either the provider (mf.b_2) or the serializer
     * (mf.a_2). All five registration methods pass true as the last argument.
     */
    override fun f(
        kClass: KClass<*>,
        provider: Function1<*, *>
    ) {
        (target as mf.g_2).e(kClass, mf.b_2(provider), true)
    }

    override fun h(
        baseClass: KClass<*>,
        actualClass: KClass<*>,
        serializer: KSerializer<*>
    ) {
        (target as mf.g_2).d(baseClass, actualClass, serializer, true)
    }

    override fun i(
        baseClass: KClass<*>,
        provider: Function1<*, *>
    ) {
        (target as mf.g_2).c(baseClass, provider, true)
    }

    override fun l(
        kClass: KClass<*>,
        serializer: KSerializer<*>
    ) {
        (target as mf.g_2).e(kClass, mf.a_2(serializer), true)
    }

    override fun s(
        baseClass: KClass<*>,
        provider: Function1<*, *>
    ) {
        (target as mf.g_2).b(baseClass, provider, true)
    }

    override fun onFinished() {
        val viewModel = (target as CalibrationProxomityFragment).viewModel
        viewModel.viewModelScope.launch(
            block = com.moloco.sdk.internal.ilrd.f(viewModel, null, 21) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun c(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        (target as d1.a_2).v(
            key,
            bitmap,
            extras,
            v5.w.r(
                bitmap
            )
        )
    }

    override fun t(key: MemoryCache.Key): o.a_2? {
        return null
    }

    /**
     * Copies the stream into file in 64 KiB chunks taken from the array pool. The chunk is
     * returned to the pool in finally, so it goes back even when a write fails. Returns false on
     * IOException, and the file may then hold a partial copy.
     */
    override fun d(data: InputStream, file: File, options: p0.i_2): Boolean {
        val arrayPool = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
        val buffer = arrayPool.c(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.g(buffer)
        }
        return success
    }

    override fun sw(
        call: rox_2,
        response: ue_2?
    ) {
        val task = target as t1.a_2
        if (response == null) {
            // Error codes reported to the task: 30000 means the call itself failed, 30001 means an
            // exception while reading, 30002 means no response, and 30003 means the body had no
            // stream.
            t1.a_2.c(task, 30002, "response is empty")
            return
        }
        var stream: InputStream? = null
        var body: iz? = null
        try {
            task.i = response.ka()
            if (!task.i) {
                t1.a_2.c(
                    task, response.ggv(),
                    response.vu()
                )
            } else {
                body = response.ok()
                if (task.i && body != null) {
                    // task.f is the offset where this download starts, so task.b is the expected
                    // final file length. For example, resuming at 1000 with a 4000-byte body
                    // expects 5000.
                    task.b = body.sw() + task.f
                    stream = body.ggv()
                }
                if (stream != null) {
                    val bufferSize = qf.b_2.l
                    val buffer = ByteArray(bufferSize)
                    var writeOffset: Long = task.f
                    task.k.dzi()
                    var total: Long = 0
                    var pending = 0
                    while (true) {
                        // Each read fills the rest of the buffer after the bytes still pending.
                        // pending therefore only reaches bufferSize when total is a multiple of
                        // it.
                        val read = stream.read(buffer, pending, bufferSize - pending)
                        if (read == -1) break
                        pending += read
                        total += read
                        // Flush once the buffer is full or the whole body has been read.
                        if (total % bufferSize == 0L || total == task.b - task.f) {
                            // Writes go through the shared file under task.c. Holding that monitor
                            // is also required before notify() can be called on it.
                            synchronized(task.c) {
                                val file = task.j
                                val offset = writeOffset.toInt()
                                task.k.xg()
                                try {
                                    file.seek(offset.toLong())
                                    file.write(buffer, 0, pending)
                                } catch (ignored: Throwable) {
                                }
                                // Wakes a thread waiting on task.c once the bytes written reach
                                // task.l, but only when task.a_5 is set and task.l is not -1.
                                if (task.a_5 && task.l > -1L && task.f + total >= task.l) {
                                    (task.c as java.lang.Object).notify()
                                }
                                writeOffset += pending
                                pending = 0
                            }
                        }
                    }
                } else {
                    t1.a_2.c(task, 30003, "input_stream is empty")
                }
            }
        } catch (error: Throwable) {
            // If reporting the failure succeeds, the normal cleanup below still runs. If reporting
            // throws, the same cleanup runs here and the reporting error is rethrown.
            try {
                t1.a_2.c(task, 30001, error.message)
            } catch (reportError: Throwable) {
                try {
                    stream?.close()
                    body?.close()
                    response.close()
                    if (task.i && task.d.length() == task.b) {
                        t1.a_2.a(task)
                    }
                } catch (ignored: Throwable) {
                }
                throw reportError
            }
        }
        try {
            stream?.close()
            body?.close()
            response.close()
            // The task is completed only when the file length equals the expected task.b. A short
            // or failed download is never completed here.
            if (task.i && task.d.length() == task.b) {
                t1.a_2.a(task)
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun sw(
        call: rox_2,
        e: IOException
    ) {
        t1.a_2.c(
            target as t1.a_2,
            30000,
            e.message
        )
    }

    override fun u(factory: v0.y_2): v0.q_2<Any, Any> {
        return v0.c_2(target as v0.a0_2, 1)
    }

    override fun n(node: tf.p_2, depth: Int) {
        val builder = target as StringBuilder
        // A space is added only after an element node whose tag has d.c set and whose p() is text,
        // and only when tf.r_2.D(builder) is false.
        if (node is tf.k_2 && node.d.c && node.p() is tf.r_2 && !tf.r_2.D(builder)) {
            builder.append(' ')
        }
    }

    override fun j(node: tf.p_2, depth: Int) {
        val builder = target as StringBuilder
        if (node is tf.r_2) {
            val text: String = node.A()
            // Text goes through sf.a_2.a unless tf.k_2.H(node.a) holds or the node is a tf.d. In
            // either of those cases it is appended unchanged.
            if (!tf.k_2.H(node.a) && node !is tf.d) {
                sf.a_2.a(builder, text, tf.r_2.D(builder))
                return
            }
            builder.append(text)
            return
        }
        if (node is tf.k_2) {
            if (builder.length > 0) {
                val tag: uf.f0_2 = node.d
                // Before an element whose tag has c set, or a br tag, a separating space is added.
                // This never happens at the very start of the builder or when tf.r_2.D(builder) is
                // true.
                if ((tag.c || tag.b == "br") && !tf.r_2.D(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun isLoading(): Boolean {
        for (loader in target as Array<u0_2>) {
            if (loader.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Long.MIN_VALUE marks a loader with nothing left to load, so it is skipped. The result is the
     * smallest remaining position. For example, 5000, MIN_VALUE and 3000 give 3000. If every
     * loader is done, the result is MIN_VALUE.
     */
    override fun getNextLoadPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in target as Array<u0_2>) {
            val nextLoadPositionUs: Long = loader.nextLoadPositionUs
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = min(minPositionUs, nextLoadPositionUs)
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return minPositionUs
    }

    override fun getBufferedPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in target as Array<u0_2>) {
            val bufferedPositionUs: Long = loader.bufferedPositionUs
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = min(minPositionUs, bufferedPositionUs)
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return minPositionUs
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgressThisIteration: Boolean
        var madeProgress: Boolean = false
        // Each pass advances the loaders sitting at the overall next position and any loader whose
        // position is at or behind positionUs. Passes repeat until none of them reports progress,
        // so one that lags can catch up within a single call.
        do {
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            madeProgressThisIteration = false
            for (loader in target as Array<u0_2>) {
                val loaderNextLoadPositionUs: Long = loader.nextLoadPositionUs
                if (loaderNextLoadPositionUs == nextLoadPositionUs || loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs) {
                    madeProgressThisIteration = (madeProgressThisIteration or loader.continueLoading(positionUs))
                }
            }
            madeProgress = (madeProgress or madeProgressThisIteration)
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in target as Array<u0_2>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    fun buildCacheKey(request: q.i_2, data: Any, size: q.l_2, components: g.c_2): MemoryCache.Key? {
        val transformations = request.f
        // Find the first keyer for the data's type that yields a key.
        val keyers = (target as g.i_2).f.c
        var key: String? = null
        // The first keyer whose type accepts data and returns a non-null key wins. Without one, no
        // cache key is built.
        for (index in 0 until keyers.size) {
            val (keyer, keyedType) = keyers[index]
            if ((keyedType as Class<*>).isAssignableFrom(data.javaClass)) {
                key = (keyer as m.b_2<Any>).a(data, size)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val parameters = request.x.a
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            emptyMap()
        } else {
            val mutableMap = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            // Any parameter entry fails the cast to a cache key entry.
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
            mutableMap
        }

        // Create the cache key.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(key, emptyMap())
        }
        val mutableExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            // Any transformation fails the cast as well.
            if (transformations.size > 0) {
                throw ClassCastException()
            }
            // The transformation size is stored so that findCachedBitmap can later compare it with
            // the requested size.
            mutableExtras["coil#transformation_size"] = size.d.toString()
        }
        return MemoryCache.Key(key, mutableExtras)
    }

    fun getSerializerValue(
        descriptor: SerialDescriptor,
        key: lf.o_2<*>
    ): Any? {
        // Two-level lookup, first by descriptor and then by key. A miss at either level yields
        // null.
        val values = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        val value = if (values != null) values[key] else null
        if (value == null) {
            return null
        }
        return value
    }

    companion object {
        @JvmStatic
        fun toDrawableResult(
            buffer: l.i_2?,
            request: q.i_2,
            cacheKey: MemoryCache.Key,
            cacheValue: o.a_2
        ): q.n_2 {
            val extras = cacheValue.b
            return q.n_2(
                BitmapDrawable(
                    request.a.resources, cacheValue.a
                ),
                request,
                i.f.MEMORY_CACHE,
                cacheKey,
                extras["coil#disk_cache_key"] as? String,
                extras["coil#is_sampled"] as? Boolean ?: false,
                buffer != null && buffer.g
            )
        }
    }

    fun setCount(maxValue: Int, flag: Boolean) {
        val headers = target as UrlHeaders
        // maxValue is added only when flag is set. Otherwise the call does nothing.
        if (flag) {
            headers.add(
                maxValue
            )
        }
    }

    fun findCachedBitmap(
        request: q.i_2,
        key: MemoryCache.Key,
        requestSize: r.g_2,
        resolver: r.f
    ): o.a_2? {
        // Check if value is in the memory cache.
        if (request.n.a) {
            val memoryCache = (target as g.i_2).c.value as o.b_2?
            var cachedValue: o.a_2?
            if (memoryCache != null) {
                // The strong cache is checked first. The weak cache is searched only on a miss,
                // under its own lock, and an entry whose bitmap has been collected is skipped.
                cachedValue = memoryCache.a.t(key)
                if (cachedValue == null) {
                    val weakCache = memoryCache.b
                    synchronized(weakCache) {
                        val values = (weakCache.c as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        cachedValue = null
                        if (values != null) {
                            for (index in 0 until values.size) {
                                val weakValue = values[index] as o.e
                                val bitmap = weakValue.b.get() as Bitmap?
                                val candidate = if (bitmap != null) o.a_2(bitmap, weakValue.c) else null
                                if (candidate != null) {
                                    cachedValue = candidate
                                    break
                                }
                            }
                            // The counter in weakCache.b rises on each lookup that finds an entry
                            // list, and weakCache.f() runs once it reaches 10.
                            if (weakCache.b++ >= 10) {
                                weakCache.f()
                            }
                        }
                    }
                }
            } else {
                cachedValue = null
            }

            val found = cachedValue
            if (found != null) {
                val bitmap: Bitmap = found.a

                // Ensure the cached result is 'safe' to return to the request's target.
                val config = bitmap.config
                // A hardware bitmap is only returned when request.k allows it. A null config
                // counts as ARGB_8888.
                val isValid = if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.k) {
                    false
                } else {
                    val isSampled = found.b["coil#is_sampled"] as? Boolean ?: false
                    // For this size value, any sampled bitmap is rejected and any unsampled one is
                    // accepted.
                    if (requestSize == r.g_2.c) {
                        !isSampled
                    } else {
                        val transformationSize: String? = key.extras["coil#transformation_size"]
                        if (transformationSize != null) {
                            // The cached result is invalid if the transformation size doesn't match.
                            transformationSize == requestSize.toString()
                        } else {
                            val srcWidth = bitmap.width
                            val srcHeight = bitmap.height
                            val widthResolver = requestSize.a
                            val dstWidth =
                                if (widthResolver is r.a_2) widthResolver.a else Int.MAX_VALUE
                            val heightResolver = requestSize.b
                            val dstHeight =
                                if (heightResolver is r.a_2) heightResolver.a else Int.MAX_VALUE
                            val multiplier =
                                n8.a_2.i(srcWidth, srcHeight, dstWidth, dstHeight, resolver)
                            val allowInexactSize = u.e.a(request)

                            val sizeMatches = if (allowInexactSize) {
                                // For example, a 200x100 bitmap with dstWidth 100 and multiplier
                                // 0.5 scales to 100 wide and matches. A tolerance of 1 pixel in
                                // either dimension is accepted.
                                val m = if (multiplier > 1.0) 1.0 else multiplier // Prevent upscaling
                                abs(dstWidth - srcWidth * m) <= 1.0 || abs(dstHeight - m * srcHeight) <= 1.0
                            } else {
                                (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(
                                    dstWidth - srcWidth
                                ) <= 1
                                        ) && (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(
                                    dstHeight - srcHeight
                                ) <= 1
                                        )
                            }
                            // Even without a size match, the bitmap is accepted when the
                            // multiplier is exactly 1 or inexact sizes are allowed, as long as a
                            // sampled bitmap would not need upscaling.
                            sizeMatches ||
                                ((multiplier == 1.0 || allowInexactSize) && (!(multiplier > 1.0) || !isSampled))
                        }
                    }
                }

                if (isValid) return found
            }
        }

        return null
    }
}
