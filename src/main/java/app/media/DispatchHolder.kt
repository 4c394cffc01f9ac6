// The copied memory-cache lookup reads Coil's internal weak cache
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import coil.memory.RealMemoryCache
import coil.memory.RealWeakMemoryCache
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
import androidx.collection.MutableIntList as UrlHeaders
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
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.LoadingInfo
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.Options
import coil.size.Size
import coil.size.Dimension
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.ModelLoaderFactory
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.SerializersModuleCollector
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import app.widget.WidgetHelper

/**
 * Holds one target object and a type code. Each interface method casts target to the class it
 * expects and then forwards to it or acts on it, so the code chosen at construction decides which
 * methods may be called, and any other call fails with ClassCastException. The secondary
 * constructors build the target from a type code, a Context, an ImageLoader or a media3
 * AudioAttributes.
 */
class DispatchHolder(@JvmField val target: Any?, @JvmField val type: Int) : ProgressCallback,
    SerializersModuleCollector, RecommendationListener, FinishListener,
    ggv, NodeVisitor, SequenceableLoader, ModelLoaderFactory<Any, Any>, Encoder<InputStream> {
    /**
     * Picks a new target for the code: 1 gives a timing record, 20 an int list with initial
     * capacity 2 for setCount, 24 a HashSet, 25 a file stream factory for build, and 26 a model
     * cache sized 500. Every other code gets a ConcurrentHashMap that getSerializerValue reads as
     * nested maps.
     */
    constructor(type: Int) : this(
        when (type) {
            // Each timestamp is set to null and the paid counter to zero, so the record starts
            // with no recorded events whatever its constructor assigned.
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
            25 -> com.bumptech.glide.load.model.FileLoader.StreamFactory()
            26 -> com.bumptech.glide.load.model.ModelCache<Any, Any>(500L)
            else -> ConcurrentHashMap<Any, Any>(16)
        }, type
    ) {
    }

    /**
     * The target is whatever the f call returns for this context and the argument 6, stored under
     * type 17.
     */
    constructor(context: Context) : this(
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f(
            context,
            6
        ), type = 17
    )

    /**
     * The loader becomes the target with type 7; buildCacheKey and findCachedBitmap cast target to
     * ImageLoader, so they need a holder built this way.
     */
    constructor(imageLoader: ImageLoader, requestService: Any?) : this(imageLoader, type = 7)

    /**
     * Copies content type, flags and usage from the media3 attributes into a platform
     * AudioAttributes, which becomes the target with type 28.
     */
    constructor(config: androidx.media3.common.AudioAttributes) : this(
        AudioAttributes.Builder()
            .setContentType(config.contentType)
            .setFlags(config.flags)
            .setUsage(config.usage)
            .apply {
                // The capture policy and spatialization setters exist on the platform builder only
                // from API 29 and API 32, so each is copied only at or above that level; on older
                // releases those fields keep the builder defaults.
                val sdkInt = app.net.BuildVersion.SDK_INT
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

    /**
     * Type 2 treats target as the proximity fragment, animating over 300 ms and vibrating on every
     * update. All other types treat it as the step fragment, with a 500 ms animation and no
     * vibration.
     */
    override fun onProgress(progress: Int) {
        when (type) {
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

    /**
     * Type 10 maps to the success fragment, 13 to battery, 16 to device and any other code to the
     * Wi-Fi fragment, so a holder built with an unlisted code must wrap an InfoWifiFragment or the
     * cast fails.
     */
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

    /**
     * Uses the same type-to-fragment mapping as hideProgress and forwards the section with false.
     * The fragment's activity must be a MainActivity when this is called, since the cast rejects
     * any other host and a null one.
     */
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

    /**
     * Type 8 writes to a PrintStream target and every other code to a PrintWriter; both print a
     * null text as the four letters "null".
     */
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

    /**
     * The stack trace, with its cause chain, goes to the same stream or writer that printText uses
     * for this type.
     */
    fun printError(throwable: Throwable) {
        when (type) {
            8 -> {
                val printStream: PrintStream = target as PrintStream
                if (throwable is TemplateException) {
                    throwable.printStackTrace(printStream)
                } else {
                    throwable.printStackTrace(printStream)
                }
            }

            else -> {
                val printWriter: PrintWriter = target as PrintWriter
                if (throwable is TemplateException) {
                    throwable.printStackTrace(printWriter)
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

    /**
     * println of an object goes through String.valueOf, so a null value prints as "null" followed
     * by the line separator.
     */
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
     * Each collector callback forwards its arguments unchanged to the SerializersModuleBuilder
     * held in target. Registrations made through this holder therefore land in that builder and
     * follow its rules on duplicate or conflicting entries.
     */
    override fun <T : Any> contextual(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
    ) {
        (target as SerializersModuleBuilder).contextual(kClass, provider)
    }

    override fun <Base : Any, Sub : Base> polymorphic(
        baseClass: KClass<Base>,
        actualClass: KClass<Sub>,
        serializer: KSerializer<Sub>
    ) {
        (target as SerializersModuleBuilder).polymorphic(baseClass, actualClass, serializer)
    }

    override fun <Base : Any> polymorphicDefaultSerializer(
        baseClass: KClass<Base>,
        provider: (value: Base) -> kotlinx.serialization.SerializationStrategy<Base>?
    ) {
        (target as SerializersModuleBuilder).polymorphicDefaultSerializer(baseClass, provider)
    }

    override fun <T : Any> contextual(
        kClass: KClass<T>,
        serializer: KSerializer<T>
    ) {
        (target as SerializersModuleBuilder).contextual(kClass, serializer)
    }

    override fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: KClass<Base>,
        provider: (className: String?) -> kotlinx.serialization.DeserializationStrategy<Base>?
    ) {
        (target as SerializersModuleBuilder).polymorphicDefaultDeserializer(baseClass, provider)
    }

    /**
     * The coroutine runs in the proximity fragment's view model scope, so it is cancelled when
     * that view model is cleared. The block is the object that the f call returns for the view
     * model, null and 21, and it must be a suspend lambda or the cast throws.
     */
    override fun onFinished() {
        val viewModel = (target as CalibrationProxomityFragment).viewModel
        viewModel.viewModelScope.launch(
            block = com.moloco.sdk.internal.ilrd.f(viewModel, null, 21) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Wraps the bitmap and its extras in a MemoryCache.Value and stores it under key in the
     * MemoryCache target.
     */
    fun c(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        (target as MemoryCache).set(
            key,
            MemoryCache.Value(
                bitmap,
                extras
            )
        )
    }

    fun t(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    /**
     * Borrows a buffer of at least 65536 bytes from the ArrayPool target and copies data into the
     * file until read returns -1. Returns true only when every write and the close succeeded. The
     * input stream is read to its end but is not closed here.
     */
    override fun encode(data: InputStream, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java)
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
            // An IOException from opening, writing or closing leaves success false, so the caller
            // gets false rather than an exception.
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // After a successful copy this second close has no further effect; it also closes the
            // file when the copy failed part way. The buffer goes back to the pool on both paths.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * Response callback for the task held in target. A null response passes code 30002 to
     * t1.a_2.c; a response whose ka() is false passes its ggv() and vu() values instead. Otherwise
     * the body is streamed into task.j at offsets starting from task.f. The cleanup at the end
     * closes the stream, body and response, and it calls t1.a_2.a when task.i is set and task.d's
     * length equals task.b.
     */
    override fun sw(
        call: rox_2,
        response: ue_2?
    ) {
        val task = target as t1.a_2
        if (response == null) {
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
                    // task.b becomes the body's sw() value plus task.f, so the loop below treats
                    // task.b - task.f as the number of bytes to read.
                    task.b = body.sw() + task.f
                    stream = body.ggv()
                }
                if (stream != null) {
                    // Each read appends after the pending bytes, so the buffer can fill across
                    // several short reads before one flush. writeOffset starts at task.f, so bytes
                    // before that offset are not touched.
                    val bufferSize = qf.b_2.l
                    val buffer = ByteArray(bufferSize)
                    var writeOffset: Long = task.f
                    task.k.dzi()
                    var total: Long = 0
                    var pending = 0
                    while (true) {
                        val read = stream.read(buffer, pending, bufferSize - pending)
                        if (read == -1) break
                        pending += read
                        total += read
                        // Flush once the buffer is full or the whole body has been read.
                        if (total % bufferSize == 0L || total == task.b - task.f) {
                            // With a buffer of 8192, task.f of 1000 and task.b of 21000, 20000
                            // bytes are expected: flushes happen at totals 8192, 16384 and 20000,
                            // writing at offsets 1000, 9192 and 17384. Holding task.c keeps each
                            // seek and write pair together for other code that locks the same
                            // object.
                            synchronized(task.c) {
                                val file = task.j
                                val offset = writeOffset.toInt()
                                task.k.xg()
                                try {
                                    file.seek(offset.toLong())
                                    // A failed seek or write is swallowed, yet writeOffset still
                                    // advances by pending, so later chunks still land at their own
                                    // offsets.
                                    file.write(buffer, 0, pending)
                                } catch (ignored: Throwable) {
                                }
                                // When task.a_5 is set and task.l is not negative, one thread
                                // waiting on task.c is woken once the written end, task.f + total,
                                // reaches task.l. notify is legal here only because the
                                // synchronized block holds that monitor.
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
        // Close failures and any error from t1.a_2.a are swallowed, so the callback returns
        // normally once the response was handled.
        try {
            stream?.close()
            body?.close()
            response.close()
            if (task.i && task.d.length() == task.b) {
                t1.a_2.a(task)
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * The failure callback passes code 30000 and the exception's message, which may be null, for
     * the task held in target.
     */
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

    /**
     * Delegates to the FileLoader.StreamFactory target of type 25. The cast of the result to
     * ModelLoader<Any, Any> is an unchecked generic cast with no runtime check.
     */
    override fun build(factory: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<Any, Any> {
        return (target as com.bumptech.glide.load.model.FileLoader.StreamFactory).build(factory) as com.bumptech.glide.load.model.ModelLoader<Any, Any>
    }

    override fun teardown() {
    }

    /**
     * After a block element, one space is added when the next sibling is a text node and the
     * builder does not already end in a space. So "<p>a</p>b" yields "a b" rather than "ab".
     */
    override fun tail(node: org.jsoup.nodes.Node, depth: Int) {
        val builder = target as StringBuilder
        if (node is Element && node.isBlock && node.nextSibling() is TextNode && !builder.endsWith(' ')) {
            builder.append(' ')
        }
    }

    /**
     * Text under a tag that preserves whitespace, such as pre, is copied verbatim, and so is CDATA
     * text. Other text has its whitespace runs collapsed, and leading whitespace is dropped when
     * the builder already ends in a space.
     */
    override fun head(node: org.jsoup.nodes.Node, depth: Int) {
        val builder = target as StringBuilder
        if (node is TextNode) {
            val text: String = node.wholeText
            if ((node.parent() as? Element)?.tag()?.preserveWhitespace() != true && node !is org.jsoup.nodes.CDataNode) {
                org.jsoup.internal.StringUtil.appendNormalisedWhitespace(builder, text, builder.endsWith(' '))
                return
            }
            builder.append(text)
            return
        }
        // Entering a block element or a br adds one separating space, but never at the start of
        // the output and never after an existing space, so nested blocks do not stack spaces.
        if (node is Element) {
            if (builder.length > 0) {
                val tag = node.tag()
                if ((tag.isBlock || tag.normalName() == "br") && !builder.endsWith(' ')) {
                    builder.append(' ')
                }
            }
        }
    }

    /**
     * The target must be an array of loaders. The result is true if any one of them is loading,
     * and false for an empty array.
     */
    override fun isLoading(): Boolean {
        for (loader in target as Array<SequenceableLoader>) {
            if (loader.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Long.MIN_VALUE marks a loader with nothing more to load, so such loaders are skipped and the
     * smallest remaining position wins. With positions 5000, MIN_VALUE and 3000 the result is
     * 3000; when every loader has finished, or the array is empty, MIN_VALUE is returned.
     */
    override fun getNextLoadPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in target as Array<SequenceableLoader>) {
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

    /**
     * Applies the same rule to buffered positions, so the group counts as buffered only as far as
     * its least-buffered unfinished loader.
     */
    override fun getBufferedPositionUs(): Long {
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in target as Array<SequenceableLoader>) {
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

    /**
     * Each pass recomputes the overall next load position. It asks the loaders at that position,
     * plus any unfinished loader at or behind playback, to continue. Passes repeat while any
     * loader reports progress, because loading can move the minimum. With playback at 2000 and
     * loaders at 1500, 3000 and 4000, only the 1500 loader is asked in the first pass.
     */
    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        val positionUs = loadingInfo.playbackPositionUs
        var madeProgressThisIteration: Boolean
        var madeProgress: Boolean = false
        do {
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            // Once every loader has finished, the loop stops and reports whether earlier passes
            // made progress.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            madeProgressThisIteration = false
            for (loader in target as Array<SequenceableLoader>) {
                val loaderNextLoadPositionUs: Long = loader.nextLoadPositionUs
                if (loaderNextLoadPositionUs == nextLoadPositionUs || loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs) {
                    madeProgressThisIteration = (madeProgressThisIteration or loader.continueLoading(loadingInfo))
                }
            }
            madeProgress = (madeProgress or madeProgressThisIteration)
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in target as Array<SequenceableLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Builds a Coil memory cache key from the first keyer that matches. Returns null when no keyer
     * accepts the data's class or every matching keyer returns null.
     */
    fun buildCacheKey(request: ImageRequest, data: Any, size: Options, components: coil.ComponentRegistry): MemoryCache.Key? {
        val transformations = request.transformations
        // Find the first keyer for the data's type that yields a key.
        val keyers = (target as ImageLoader).components.keyers
        var key: String? = null
        // Keyers are tried in registration order, so an earlier keyer for a supertype takes
        // precedence over a later, more specific one.
        for (index in 0 until keyers.size) {
            val (keyer, keyedType) = keyers[index]
            if ((keyedType as Class<*>).isAssignableFrom(data.javaClass)) {
                key = (keyer as coil.key.Keyer<Any>).key(data, size)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val parameters = request.parameters.memoryCacheKeys()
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
            // With no transformations and no parameter keys, the key carries an empty extras map,
            // so it matches regardless of the requested size.
            return MemoryCache.Key(key, emptyMap())
        }
        val mutableExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            // Any transformation fails the cast as well.
            if (transformations.size > 0) {
                throw ClassCastException()
            }
            // The requested size is stored as a string; findCachedBitmap compares this entry with
            // the size of a later request.
            mutableExtras["coil#transformation_size"] = size.size.toString()
        }
        return MemoryCache.Key(key, mutableExtras)
    }

    /**
     * Two-level lookup: the target map gives the inner map for the descriptor, and that map gives
     * the value for key. A missing descriptor, a missing key and a null value all yield null.
     */
    fun getSerializerValue(
        descriptor: SerialDescriptor,
        key: Any
    ): Any? {
        val values = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        val value = if (values != null) values[key] else null
        if (value == null) {
            return null
        }
        return value
    }

    companion object {
        /**
         * Wraps the cached bitmap in a BitmapDrawable using the request context's resources, and
         * reports the memory cache as the data source. The disk cache key and the sampled flag
         * come from extras and default to null and false when absent or of another type. The
         * placeholder flag is true only when a chain is passed and the request names a placeholder
         * memory cache key.
         */
        @JvmStatic
        fun toDrawableResult(
            buffer: coil.intercept.Interceptor.Chain?,
            request: ImageRequest,
            cacheKey: MemoryCache.Key,
            cacheValue: MemoryCache.Value
        ): coil.request.SuccessResult {
            val extras = cacheValue.extras
            return coil.request.SuccessResult(
                BitmapDrawable(
                    request.context.resources, cacheValue.bitmap
                ),
                request,
                coil.decode.DataSource.MEMORY_CACHE,
                cacheKey,
                extras["coil#disk_cache_key"] as? String,
                extras["coil#is_sampled"] as? Boolean ?: false,
                buffer != null && request.placeholderMemoryCacheKey != null
            )
        }
    }

    /**
     * Appends maxValue to the int list from type 20 only when flag is true; with flag false the
     * call changes nothing.
     */
    fun setCount(maxValue: Int, flag: Boolean) {
        val headers = target as UrlHeaders
        if (flag) {
            headers.add(
                maxValue
            )
        }
    }

    /**
     * Returns a cached value only when the request allows memory cache reads and the bitmap fits
     * the request. It returns null for a disabled read policy, a loader without a memory cache, a
     * miss, or a size mismatch.
     */
    fun findCachedBitmap(
        request: ImageRequest,
        key: MemoryCache.Key,
        requestSize: Size,
        resolver: coil.size.Scale
    ): MemoryCache.Value? {
        // Check if value is in the memory cache.
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (target as ImageLoader).memoryCache
            var cachedValue: MemoryCache.Value?
            if (memoryCache != null) {
                cachedValue = memoryCache[key]
                if (cachedValue == null) {
                    // On a strong-cache miss the weak cache is read directly. This requires the
                    // loader's memory cache to be Coil's RealMemoryCache backed by a
                    // RealWeakMemoryCache, or the casts throw.
                    val weakCache = (memoryCache as RealMemoryCache).weakMemoryCache as RealWeakMemoryCache
                    // Holding the weak cache's lock keeps its map and lists from changing during
                    // the scan. The first entry whose bitmap has not been collected wins.
                    synchronized(weakCache) {
                        val values = (weakCache.cache as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        cachedValue = null
                        if (values != null) {
                            for (index in 0 until values.size) {
                                val weakValue = values[index] as RealWeakMemoryCache.InternalValue
                                val bitmap = weakValue.bitmap.get() as Bitmap?
                                val candidate = if (bitmap != null) MemoryCache.Value(bitmap, weakValue.extras) else null
                                if (candidate != null) {
                                    cachedValue = candidate
                                    break
                                }
                            }
                            // The counter is compared before it is incremented, so cleanUp runs on
                            // the lookup that finds it already at 10. Only lookups that found a
                            // list for the key advance it.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            } else {
                cachedValue = null
            }

            val found = cachedValue
            if (found != null) {
                val bitmap: Bitmap = found.bitmap

                // Ensure the cached result is 'safe' to return to the request's target.
                val config = bitmap.config
                // A null config counts as ARGB_8888, so a bitmap is refused here only when its
                // config is HARDWARE and the request disallows hardware bitmaps.
                val isValid = if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.allowHardware) {
                    false
                } else {
                    val isSampled = found.extras["coil#is_sampled"] as? Boolean ?: false
                    // A request for the original size accepts only an unsampled bitmap.
                    if (requestSize == Size.ORIGINAL) {
                        !isSampled
                    } else {
                        val transformationSize: String? = key.extras["coil#transformation_size"]
                        if (transformationSize != null) {
                            // The cached result is invalid if the transformation size doesn't match.
                            transformationSize == requestSize.toString()
                        } else {
                            val srcWidth = bitmap.width
                            val srcHeight = bitmap.height
                            // A dimension that is not given in pixels becomes Int.MAX_VALUE, which
                            // the exact check below accepts for any bitmap size.
                            val widthResolver = requestSize.width
                            val dstWidth =
                                if (widthResolver is Dimension.Pixels) widthResolver.px else Int.MAX_VALUE
                            val heightResolver = requestSize.height
                            val dstHeight =
                                if (heightResolver is Dimension.Pixels) heightResolver.px else Int.MAX_VALUE
                            // With the FIT scale the multiplier is the smaller of the width and
                            // height ratios, so a 200x100 bitmap against a 100x100 request gives
                            // 0.5.
                            val multiplier =
                                coil.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, resolver)
                            val allowInexactSize = request.precision == coil.size.Precision.INEXACT

                            // An inexact request accepts the bitmap if either side, scaled by the
                            // multiplier capped at 1, is within one pixel of the target: 200x100
                            // scales to 100x50 and its width matches. An exact request needs both
                            // sides within one pixel unless a side is unbounded, so the same
                            // bitmap fails on width.
                            val sizeMatches = if (allowInexactSize) {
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
                            // A bitmap that fails the size test is still accepted when the
                            // multiplier is 1 or the request is inexact, provided it needs no
                            // upscaling or is unsampled. The exact 200x100 example has a
                            // multiplier of 0.5 and is refused.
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
