/*
 * Gathers app helpers for Android: reading settings through a preferences helper built fresh on
 * each call, showing toasts on the main thread, resolving a file path to a content URI, and
 * measuring the display's system bars. It also parses media data (ID3 tags and FLAC seek tables),
 * looks up kotlinx.serialization serializers, builds Kotlin Duration raw values and parses
 * ISO-8601 durations, and sets headers and timeouts on Ktor requests. The object's mutable fields
 * are shared by every caller. Most helpers stand alone, but some depend on others. parseLong
 * relies on parseLongSafe and the durationOf functions. resolveContentUri falls back to
 * findMediaId and then to FileProvider. The toast overloads all funnel into Context.showToast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util2

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.FileProvider

import androidx.media3.common.Metadata
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.compiledSerializerImpl
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.serializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.charset
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.metadata.id3.Id3Decoder
import app.data.queries.ActivityDialog
import app.storage.StorageHelper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k0_2
import com.utils.antivirustoolkit.R

import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.convertDurationUnitOverflow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs

import java.io.EOFException
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.URI
import java.nio.charset.Charset
import java.security.MessageDigest

object AndroidUtils {
    // Wi-Fi widget traffic state, kept between its update passes.
    var lastRxBytes: Long = 0L
    var lastTxBytes: Long = 0L
    var downloadSpeed: Double = 0.0
    var uploadSpeed: Double = 0.0
    var usageGb: Float = 0f

    var startMillis: Long = 0L

    var endMillis: Long = 0L

    var lastMillis: Long = 0L

    var elapsedMillis: Long = 0L

    var workerThread: Thread? = null

    var initialized = false

    var timeoutSeconds: Int = 10

    var maxAttempts: Int = 10

    var retryLimit: Int = 10

    var pauseSeconds: Int = 10

    const val kindBinary = 0

    const val kindText = 0

    const val kindNone = 0

    const val kindUnknown = 0

    var minSampleCount: Int = 1

    var bufferSize: Int = 8192

    var textureCache: y1.a_2? = null

    var speedFactor: Float = 0f

    /**
     * Returns the OTG path from the preferences helper, not a general setting; each call builds a
     * new helper through getPrefsHelper.
     */
    fun Context.getSettingString(): String {
        return getPrefsHelper().getOtgPath()
    }

    /**
     * Returns the 53-bit significand as a Long. The low 52 fraction bits are kept, and for normal
     * values the implicit leading bit 2^52 is ORed in. When Math.getExponent reports -1023 (zero
     * or subnormal) there is no implicit bit, so the fraction is shifted left once instead.
     * Example: 1.0 has fraction 0 and exponent 0, so the result is 0x10000000000000.
     */
    fun getDoubleMantissa(value: Double): Long {
        com.bumptech.glide.d.k(value.isNormalDouble(), "not a normal value")
        var exponent = Math.getExponent(value)
        var bits = java.lang.Double.doubleToRawLongBits(value) and 0xFFFFFFFFFFFFFL
        if (exponent == -1023) {
            bits = bits shl 1
        } else {
            bits = bits or 0x10000000000000L
        }
        return bits
    }

    fun Activity.applyFontSize() {
        val prefs = getPrefsHelper()
        // The stored level falls back to the default_font_size integer resource when no font_size
        // value exists.
        val fontSizeLevel = (prefs.prefs as SharedPreferences).getInt(
            "font_size",
            (prefs.context as Context).resources.getInteger(R.integer.default_font_size)
        )

        // Levels 0, 1 and 2 select the smaller, bigger and big text dimensions; any other level
        // selects the extra big one.
        when (fontSizeLevel) {
            0 -> {
                val baseSize = resources.getDimension(R.dimen.smaller_text_size)
                return
            }

            1 -> {
                val baseSize = resources.getDimension(R.dimen.bigger_text_size)
                return
            }

            2 -> {
                val largeSize = resources.getDimension(R.dimen.big_text_size)
                return
            }

            else -> {
                val defaultSize = resources.getDimension(R.dimen.extra_big_text_size)
                return
            }
        }
    }

    /**
     * getSize reports the area usable by the app, which leaves out system decorations such as a
     * navigation bar. The bar helpers below compare it with getRealSize to detect those bars.
     */
    fun getDisplaySize(context: Context): Point {
        val size = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getSize(size)
        return size
    }

    /**
     * Math.getExponent returns 1024 for NaN and the infinities, so those give false. Zero and
     * subnormals report -1023 and give true.
     */
    fun Double.isNormalDouble(): Boolean {
        val exp = Math.getExponent(this)
        // 1023 is the largest exponent of a finite double
        return exp <= 1023
    }

    /**
     * Builds a serializer for kc from serializers already resolved for its type arguments, read by
     * position from args. Lists and collections map to ListSerializer and sets to SetSerializer.
     * Maps map to MapSerializer, and Map.Entry, Pair and Triple use their own builtins. Array
     * classes call calculate and pass its result with args[0]. Any other class falls through to
     * the generated-serializer lookup at the end.
     */
    fun createSerializer(kc: KClass<*>, args: ArrayList<KSerializer<*>>, calculate: functions.Action): KSerializer<*>? {
        val result = when (kc) {
            Collection::class, List::class, MutableList::class, ArrayList::class ->
                ListSerializer(args[0] as KSerializer<Any?>)
            HashSet::class ->
                SetSerializer(args[0] as KSerializer<Any?>)
            Set::class, MutableSet::class, LinkedHashSet::class ->
                SetSerializer(args[0] as KSerializer<Any?>)
            HashMap::class ->
                MapSerializer(args[0] as KSerializer<Any?>, args[1] as KSerializer<Any?>)
            Map::class, MutableMap::class, LinkedHashMap::class ->
                MapSerializer(args[0] as KSerializer<Any?>, args[1] as KSerializer<Any?>)
            Map.Entry::class ->
                MapEntrySerializer(args[0] as KSerializer<Any?>, args[1] as KSerializer<Any?>)
            Pair::class ->
                PairSerializer(args[0] as KSerializer<Any?>, args[1] as KSerializer<Any?>)
            Triple::class ->
                TripleSerializer(args[0] as KSerializer<Any?>, args[1] as KSerializer<Any?>, args[2] as KSerializer<Any?>)
            else -> if (kc.java.isArray)
                // calculate is invoked only on this branch, so non-array classes never trigger it.
                com.bumptech.glide.f.a(calculate.invoke() as KClass<Any>, args[0])
            else
                null
        }

        // A null from the when (any non-array class outside the listed ones) asks the class for a
        // generated serializer that takes all of args as constructor arguments. That lookup may
        // itself return null.
        return result ?: (kc as KClass<Any>).constructSerializerForGivenTypeArgs(*(args.toTypedArray() as Array<KSerializer<Any?>>))
    }

    /**
     * Parses a signed decimal and clamps long digit strings instead of throwing. Only strings with
     * more than 16 characters after the sign are scanned. Leading zeros are skipped, and if every
     * character is a digit and more than 16 significant digits remain, the result is
     * Long.MIN_VALUE for a leading '-' or Long.MAX_VALUE otherwise. Example:
     * "+99999999999999999999" has 20 significant digits and returns Long.MAX_VALUE. Every other
     * string goes to toLong and may throw NumberFormatException.
     */
    fun String.parseLongSafe(): Long {
        val length = length
        val zeroStartIndex = if (length > 0 && this[0] in "+-") 1 else 0
        if (length - zeroStartIndex > 16) {
            var nonZeroIndex = zeroStartIndex
            var index = nonZeroIndex
            var mayBePassInLongRangeWithoutOverflow = true
            // The scan stops at the first character outside 0..9. A '0' advances nonZeroIndex only
            // while no other digit has come before it.
            while (index < length && mayBePassInLongRangeWithoutOverflow) {
                when (this[index]) {
                    '0' -> if (nonZeroIndex == index) nonZeroIndex++
                    !in '1'..'9' -> mayBePassInLongRangeWithoutOverflow = false
                }
                index++
            }
            // only a string made of digits alone is clamped
            if (mayBePassInLongRangeWithoutOverflow) {
                val nDigits = length - nonZeroIndex
                if (nDigits > 16) return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
        }
        // A '+' followed by a digit is stripped, and the rest is parsed with toLong.
        if (startsWith("+") && length > 1 && this[1] in '0'..'9') {
            return drop(1).toLong()
        }
        return this.toLong()
    }

    /**
     * Reuses the parser of the owning Document when the node's root is one. A node whose root is
     * not a Document gets a new parser backed by an HtmlTreeBuilder.
     */
    fun getOrCreateContext(element: org.jsoup.nodes.Node): org.jsoup.parser.Parser {
        val h = element.root().let { it as? org.jsoup.nodes.Document }?.parser()
        return h ?: org.jsoup.parser.Parser(org.jsoup.parser.HtmlTreeBuilder())
    }

    /**
     * Peeks over every consecutive ID3 tag at the input's current position without consuming any
     * of them, and decodes only the first. With parseData false, the decoder gets
     * NO_FRAMES_PREDICATE, so no frames are kept. Afterwards the peek position is reset and then
     * advanced by the summed tag sizes, so the caller's next peek starts right after the last tag.
     * The result is null when no tag was decoded or the decoded tag has no entries.
     */
    fun readId3Metadata(input: ExtractorInput, parseData: Boolean): Metadata? {
        val frame = if (parseData) null else Id3Decoder.NO_FRAMES_PREDICATE
        val id3Header = ParsableByteArray(10)
        var tags: Metadata? = null
        var totalSize = 0
        while (true) {
            try {
                // Fewer than 10 readable bytes means no further header. The EOFException is how
                // the loop normally ends, not an error.
                input.peekFully(id3Header.data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            id3Header.setPosition(0)
            val id = id3Header.readUnsignedInt24()
            // "ID3" as a 24-bit integer
            if (id != 4801587) {
                break
            }
            id3Header.skipBytes(3) // Skip major version, minor version and flags.
            // A synchsafe integer uses 7 bits from each of its 4 bytes. Bytes 00 00 02 01 give
            // 2*128+1 = 257 frame bytes, so the tag spans 267 bytes including the header.
            val framesSize = id3Header.readSynchSafeInt()
            val tagSize = framesSize + 10
            if (tags == null) {
                val id3Data = ByteArray(tagSize)
                System.arraycopy(id3Header.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize)
                tags = Id3Decoder(frame).decode(id3Data, tagSize)
            } else {
                // Tags after the first are only skipped. Their 10-byte header was already peeked,
                // so only framesSize is added to the peek position.
                input.advancePeekPosition(framesSize)
            }
            totalSize += tagSize
        }
        input.resetPeekPosition()
        input.advancePeekPosition(totalSize)
        return if (tags == null || tags.length() == 0) null else tags
    }

    /**
     * Calls doAction once per row, from first to last, and closes the cursor through use. A null
     * cursor and an empty result do nothing. Exceptions from the query or from doAction are all
     * caught and dropped, so the caller cannot tell a failure from an empty result.
     */
    fun Context.queryEach(uri: Uri, projection: Array<String>, doAction: ee.e) {
        try {
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        doAction.invoke(cursor)
                    } while (cursor.moveToNext())
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Creates a new ActivityDialog on every call. Helpers such as getInternalStoragePath read its
     * prefs and context fields.
     */
    fun Context.getPrefsHelper(): ActivityDialog {
        return ActivityDialog(this)
    }

    /**
     * Reads a FLAC SEEKTABLE metadata block from t, which must sit at the block's header byte.
     * After that byte, a 24-bit length gives the block size, and each 18-byte seek point holds two
     * longs and a 2-byte count. The first array receives each point's first long and the second
     * array its second long. A first long of -1 (all bits set) marks a placeholder: reading stops,
     * and both arrays are trimmed to the points read so far.
     */
    fun readSeekPoints(t: ParsableByteArray): FlacStreamMetadata.SeekTable {
        t.skipBytes(1)
        val seekIndexSize: Int = t.readUnsignedInt24()
        val seekIndexEndPosition: Long = t.position.toLong() + seekIndexSize
        // each seek point takes 18 bytes
        val nSeekPoints: Int = seekIndexSize / 18
        var offsets = LongArray(nSeekPoints)
        var timesUs = LongArray(nSeekPoints)
        for (i in 0 until nSeekPoints) {
            val timeSamplesUnsigned: Long = t.readLong()
            if (timeSamplesUnsigned == -1L) {
                offsets = offsets.copyOf(i)
                timesUs = timesUs.copyOf(i)
                break
            }
            offsets[i] = timeSamplesUnsigned
            timesUs[i] = t.readLong()
            t.skipBytes(2)
        }
        // Skips whatever is left of the block, so t ends exactly at its end. With length 54 and a
        // placeholder as the second point, 26 bytes have been read, so 28 are skipped.
        t.skipBytes((seekIndexEndPosition - t.position).toInt())
        return FlacStreamMetadata.SeekTable(offsets, timesUs)
    }

    /**
     * Clears from startIndex (inclusive) to endIndex (exclusive). An empty range changes nothing,
     * and an out-of-bounds index throws.
     */
    fun Array<Any?>.nullForRange(startIndex: Int, endIndex: Int) {
        for (index in startIndex until endIndex) {
            this[index] = null
        }
    }

    /**
     * Looks only at the class and ignores any SerializersModule. It tries the compiled serializer,
     * then a builtin, and otherwise throws through serializerNotRegistered.
     */
    val KClass<*>.serializerOrThrow: KSerializer<*>
        get() = typeSerializerOrNull() ?: this.serializerNotRegistered()

    /**
     * Resolves through this module, so contextual and polymorphic registrations count. When
     * nothing is found, the type's class is reported as not registered.
     */
    fun SerializersModule.serializerForType(type: KType): KSerializer<*> {
        return serializerOrNull(type) ?: type.kclass().serializerNotRegistered()
    }

    fun KClass<*>.typeSerializerOrNull(): KSerializer<*>? {
        return this.compiledSerializerImpl() ?: this.builtinSerializerOrNull() as KSerializer<*>?
    }

    /**
     * Resolves one serializer per type argument, in order. With failOnMissing, a missing
     * serializer throws through serializerForType. Without it, the first missing one makes the
     * whole function return null rather than a partial list.
     */
    fun SerializersModule.typeArgumentSerializers(typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<*>>? {
        return if (failOnMissing) {
            ArrayList<KSerializer<*>>(typeArguments.size).apply {
                typeArguments.forEach {
                    add(serializerForType(it))
                }
            }
        } else {
            ArrayList<KSerializer<*>>(typeArguments.size).apply {
                typeArguments.forEach {
                    // This return null leaves typeArgumentSerializers itself, not just the forEach
                    // lambda, and the partly filled list is discarded.
                    val s = this@typeArgumentSerializers.serializerOrNull(it) ?: return null
                    add(s)
                }
            }
        }
    }

    /**
     * A static entry point for Java callers. It resolves the string resource and then uses the
     * same thread handling as Context.showToast.
     */
    @JvmStatic
    fun showToast(context: Context, resourceId: Int, length: Int) = context.showToastResId(resourceId, length)

    fun Context.showToastResId(resourceId: Int, length: Int) {
        showToast(length, getString(resourceId))
    }

    /**
     * The error string is used as a format pattern with msg as its only argument.
     */
    fun Context.showErrorToast(msg: String) {
        showToast(Toast.LENGTH_LONG, String.format(getString(R.string.error), msg))
    }

    fun Context.showExceptionToast(ex: Exception) {
        showErrorToast(ex.toString())
    }

    /**
     * On the main thread the toast is shown at once. From any other thread it is posted to a
     * Handler on the main looper, so the Toast is always built on the main thread. Exceptions
     * raised while posting are dropped.
     */
    fun Context.showToast(length: Int, msg: String) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToastOnMain(this, length, msg)
            } else Handler(Looper.getMainLooper()).post { showToastOnMain(this, length, msg) }
        } catch (e: Exception) {
        }
    }

    fun showToastOnMain(context: Context, length: Int, message: String) {
        // Finishing or destroyed activities get no toast; a context that is not an Activity always
        // shows it.
        if (context is Activity && context.isFinishing || context is Activity && context.isDestroyed) return
        Toast.makeText(context, message, length).show()
    }

    fun reportError(reporter: com.moloco.sdk.internal.error.b_2, errorMessage: String) {
        reporter.a(errorMessage, com.moloco.sdk.internal.error.a_2(null))
    }

    /**
     * Stores value as the request timeout in milliseconds on a new HttpTimeoutConfig. The config
     * goes under HttpTimeoutCapability in the engine capabilities map, which is created on first
     * use. checkTimeoutValue runs before the value is set. A later call replaces the whole stored
     * config.
     */
    fun attachLongSetting(request: HttpRequestBuilder, value: Long) {
        val setting = HttpTimeoutConfig()
        setting.checkTimeoutValue(value)
        setting.requestTimeoutMillis = value
        (request.attributes.computeIfAbsent(ENGINE_CAPABILITIES_KEY) { mutableMapOf() } as MutableMap<Any?, Any?>).put(HttpTimeoutCapability, setting)
    }

    /**
     * Requires a '-' at index. An index past the end of value throws from the character lookup
     * before the message is built.
     */
    fun expect(index: Int, value: String) {
        if (value[index] != '-') {
            throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
        }
    }

    /**
     * Kotlin's Duration raw form keeps the magnitude shifted left by one bit, with the low bit set
     * for milliseconds and clear for nanoseconds. So 5 ms encodes as 11.
     */
    fun Long.encodeToRawValue(): Long {
        return (this shl 1) + 1L
    }

    /**
     * The low bit stays 0, which tags nanoseconds; 5 ns encodes as 10.
     */
    fun durationOfNanos(normalNanos: Long): Long = normalNanos shl 1

    /**
     * Milliseconds in the half-open range [-4611686018426, 4611686018427) are converted to
     * nanoseconds and take the nanosecond tag; 1000 ms becomes 10^9 ns, raw 2*10^9. Larger
     * magnitudes go through com.bumptech.glide.d.y with the bounds ±4611686018427387903, and the
     * result takes the millisecond tag.
     */
    fun durationOfMillis(normalMillis: Long): Long =
        if (normalMillis >= -4611686018426L && normalMillis < 4611686018427L)
            durationOfNanos(normalMillis * 1000000)
        else
            com.bumptech.glide.d.y(normalMillis, -4611686018427387903L, 4611686018427387903L).encodeToRawValue()

    /**
     * The nanosecond limit is first converted into unit. Values inside it are converted exactly to
     * nanoseconds, so 3 SECONDS becomes raw 6*10^9. Values outside it are converted to
     * milliseconds with TimeUnit.convert, which saturates at the Long bounds, and then take the
     * millisecond tag.
     */
    fun durationOfLong(value: Long, unit: DurationUnit): Long {
        val maxNsInUnit = convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
        return if (value in -maxNsInUnit..maxNsInUnit) {
            durationOfNanos(convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS))
        } else {
            val millis = DurationUnit.MILLISECONDS.timeUnit.convert(value, unit.timeUnit)
            com.bumptech.glide.d.y(millis, -4611686018427387903L, 4611686018427387903L).encodeToRawValue()
        }
    }

    /**
     * For units up to SECONDS, any Int fits in nanoseconds: Int.MAX_VALUE seconds is about
     * 2.1*10^18 ns. Those units therefore skip the range check, while larger units go through
     * durationOfLong.
     */
    fun durationOfInt(value: Int, unit: DurationUnit): Long {
        return if (unit <= DurationUnit.SECONDS)
            durationOfNanos(convertDurationUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS)) else
            durationOfLong(value.toLong(), unit)
    }

    /**
     * Rounds to whole nanoseconds. A rounded value in range takes the nanosecond tag; 1.5 SECONDS
     * gives raw 3*10^9. Otherwise the value is converted to milliseconds and rounded again,
     * dropping precision below one millisecond. Infinities round to the Long bounds and take this
     * millisecond path.
     */
    fun durationOfDouble(value: Double, unit: DurationUnit): Long {
        val valueNanos = convertDurationUnit(value, unit, DurationUnit.NANOSECONDS)
        if (valueNanos.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
        val nanos = valueNanos.roundToLong()
        return if (nanos >= -4611686018426999999L && nanos < 4611686018427000000L)
            durationOfNanos(nanos)
        else
            durationOfMillis(
                convertDurationUnit(value, unit, DurationUnit.MILLISECONDS).roundToLong()
            )
    }

    /**
     * Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S" into a Duration raw value.
     * After an optional sign and the required 'P', an optional day part may come before a 'T' that
     * introduces hours, minutes and seconds. 'T' may appear once and not last. Each number is
     * added with Duration arithmetic. "PT1H30M" sums to 5400 s, raw 1.08*10^13. A leading '-'
     * negates the total at the end while keeping its unit tag: raw 11 (5 ms) becomes -9.
     */
    fun String.parseLong(): Long {
        val length = length
        if (length == 0) throw IllegalArgumentException("The string is empty")
        val first = this[0]
        val index = if (first != '+' && first != '-') 0 else 1
        val isNegative = index > 0 && startsWith('-')
        if (length <= index) throw IllegalArgumentException("No components")
        if (this[index] != 'P') throw IllegalArgumentException()
        var i = index + 1
        if (i == length) throw IllegalArgumentException()

        var isoComponent: DurationUnit? = null
        var duration = 0L
        var isTime = false

        while (i < length) {
            if (this[i] == 'T') {
                i++
                if (isTime || i == length) throw IllegalArgumentException()
                isTime = true
                continue
            }
            var end = i
            while (end < length) {
                val ch = this[end]
                // Signs and dots count as number characters, so "1.5" and "-3" are taken whole and
                // checked later when parsed.
                if ((ch < '0' || ch > '9') && ch !in "+-.") break
                end++
            }
            val value = substring(i, end)
            if (value.isEmpty()) throw IllegalArgumentException()
            i += value.length

            // A number that ends the string, as in "PT5", has no unit letter and throws here.
            if (i < 0 || i >= length) throw IllegalArgumentException("Missing unit for value $value")

            val isoComponentSymbol = this[i]
            i++
            val ref = if (!isTime) {
                if (isoComponentSymbol != 'D') {
                    throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $isoComponentSymbol")
                }
                DurationUnit.DAYS
            } else {
                when (isoComponentSymbol) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> throw IllegalArgumentException("Invalid duration ISO time unit: $isoComponentSymbol")
                }
            }

            // DurationUnit grows from NANOSECONDS to DAYS, so components must strictly shrink. M
            // after S, or H twice, is rejected.
            if (isoComponent != null && isoComponent <= ref) {
                throw IllegalArgumentException("Unexpected order of duration components")
            }

            val dotIndex = value.indexOf('.')
            // Only seconds may carry a fraction, and only with at least one digit before the dot.
            // "0.5" splits into "0" plus ".5" as a Double. ".5S" takes the else branch, where
            // parseLongSafe throws on the dot.
            duration = if (ref == DurationUnit.SECONDS && dotIndex > 0) {
                val wholePart = value.substring(0, dotIndex)
                val withWhole = (Duration(duration) + Duration(durationOfLong(wholePart.parseLongSafe(), ref))).rawValue
                val fractions = value.substring(dotIndex)
                (Duration(withWhole) + Duration(durationOfDouble(fractions.toDouble(), ref))).rawValue
            } else {
                (Duration(duration) + Duration(durationOfLong(value.parseLongSafe(), ref))).rawValue
            }
            isoComponent = ref
        }
        // negate the value while keeping the unit bit
        return if (isNegative) (-(duration shr 1) shl 1) + (duration.toInt() and 1) else duration
    }

    /**
     * Formats length elements, starting at offset, as "[a, b]". An element that is the collection
     * itself prints as "(this Collection)", which stops toString from recursing forever. The
     * capacity of length*3+2 is only a sizing hint.
     */
    fun arrayRangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
        val builder = StringBuilder(length * 3 + 2)
        builder.append("[")
        for (i in 0 until length) {
            if (i > 0) {
                builder.append(", ")
            }
            val element = array[offset + i]
            if (element === thisCollection) {
                builder.append("(this Collection)")
            } else {
                builder.append(element)
            }
        }
        return builder.append("]").toString()
    }

    /**
     * Rebuilds the URI from scheme, authority, path and fragment without the query, so URLs that
     * differ only in their query hash alike. The MD5 digest of the UTF-8 bytes is turned into two
     * characters per byte from the k0_2.a table, high nibble first. The 16 digest bytes therefore
     * give 32 characters.
     */
    fun hashUrlMd5(url: String): String {
        val uri = URI(url)
        val domain = URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
        val md = MessageDigest.getInstance("MD5")
        val digest: ByteArray = md.digest(domain.toByteArray(Charsets.UTF_8))
        val hexDigits = k0_2.a
        val chars = CharArray(digest.size * 2)
        for (i in digest.indices) {
            val b = digest[i].toInt()
            // Masking with 0xff before the shift keeps a negative byte from producing an index far
            // outside the table.
            chars[i * 2] = hexDigits[(b and 0xff) ushr 4]
            chars[i * 2 + 1] = hexDigits[b and 0xf]
        }
        return String(chars)
    }

    fun String.parseUrl(): io.ktor.http.Url {
        return io.ktor.http.Url(this)
    }

    /**
     * Returns null when handler is null. Otherwise it returns a dynamic proxy implementing only
     * clazz, which Proxy requires to be an interface, and every call on it goes to handler. The
     * proxy class is defined in this object's class loader.
     */
    fun newProxy(clazz: Class<*>, handler: InvocationHandler?): Any? {
        return handler?.let {
            clazz.cast(
                Proxy.newProxyInstance(
                    AndroidUtils::class.java.classLoader,
                    arrayOf(clazz),
                    handler
                )
            )
        }
    }

    /**
     * Null when the Content-Type header is missing or has no charset parameter. A malformed header
     * makes ContentType.parse throw.
     */
    fun HttpResponse.getCharset(): Charset? {
        val contentTypeString = headers.get("Content-Type")
        val contentType = contentTypeString?.let { ContentType.parse(it) }
        return contentType?.let { it.charset() }
    }

    /**
     * Null when the header is missing; a non-numeric value throws NumberFormatException from
     * toLong.
     */
    fun HttpResponse.getContentLength(): Long? {
        val header = headers.get("Content-Length")
        return header?.toLong()
    }

    fun HttpMessageBuilder.getContentType(): ContentType? {
        val contentTypeString = headers.get("Content-Type")
        return contentTypeString?.let { ContentType.parse(it) }
    }

    /**
     * The value is validated before anything changes, so a rejected type leaves the headers as
     * they were. Clearing the list first leaves exactly one Content-Type value.
     */
    fun setContentType(request: HttpRequestBuilder, type: ContentType) {
        val headers = request.headers
        val value = type.toString()
        headers.validateValue(value)
        val values = headers.ensureListForKey("Content-Type")
        values.clear()
        values.add(value)
    }

    /**
     * Only the upper bound is checked; toIndex equal to size passes as an exclusive end.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Writes the bytes of value from startIndex to endIndex (exclusive, 0 being the most
     * significant byte) as two lowercase hex characters each into destination at destOffset.
     * byteIndex counts bytes up from the low end, so startIndex 0 is byte 7. Example: value 0x1234
     * with start 6 and end 8 writes '1','2','3','4'. When endIndex <= startIndex, lastByteIndex
     * exceeds byteIndex and nothing is written.
     */
    fun writeHexBytes(value: Long, destOffset: Int, startIndex: Int, endIndex: Int, destination: ByteArray) {
        var offset = destOffset
        var byteIndex = 7 - startIndex
        val lastByteIndex = 8 - endIndex
        if (lastByteIndex <= byteIndex) {
            while (true) {
                val byteValue = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
                val digits = kotlin.text.BYTE_TO_LOWER_CASE_HEX_DIGITS[byteValue]
                // Each table entry packs both digit characters, the first above bit 8 and the
                // second in the low byte.
                destination[offset] = (digits shr 8).toByte()
                destination[offset + 1] = digits.toByte()
                offset += 2
                if (byteIndex == lastByteIndex) {
                    return
                }
                byteIndex--
            }
        }
    }

    /**
     * Finds the first row whose _data column equals path and returns uri with that row's _id
     * appended; id 42 gives ".../42". Returns null when no row matches or when the query throws.
     */
    fun Context.findMediaId(uri: Uri, path: String): Uri? {
        val projection = arrayOf("_id")
        val selection = arrayOf(path)
        try {
            contentResolver.query(uri, projection, "_data= ?", selection, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getInt(cursor.getColumnIndex("_id"))
                    return Uri.withAppendedPath(uri, "" + id)
                }
            }
        } catch (ex: Exception) {
        }
        return null
    }

    /**
     * Tries each source in order and returns the first that applies. A restricted path with SAF
     * permission gets a FileUtils URI. A path reachable through a persisted first-parent tree gets
     * that tree's document URI. An OTG path gets its DocumentFile URI, or null if there is none. A
     * path already using content: is returned as is. Anything else gets a MediaStore id URI or,
     * failing that, a FileProvider URI.
     */
    fun Activity.resolveContentUri(path: String, authority: String): Uri? {
        if (StorageHelper.hasSafPermission(this, path) && StorageHelper.isRestrictedPath(this, path)) {
            return app.storage.FileUtils.fileUri(this, path)
        }

        val contentUri = StorageHelper.getFirstParentTreeUri(this, path)

        // The persisted grants are matched by comparing URI strings.
        if (contentResolver.persistedUriPermissions.any { it.uri.toString() == contentUri.toString() }) {
            if (StorageHelper.isAccessibleThroughFirstParent(this, path)) {
                return StorageHelper.getFirstParentDocumentUri(this, path)
            }
        }

        if (StorageHelper.isOtgPath(this, path)) {
            val documentFile = StorageHelper.getDocumentFile(this, path)
            if (documentFile != null) {
                return documentFile.uri
            }
            return null
        }

        val fileUri = Uri.parse(path)
        if (fileUri.scheme == ContentResolver.SCHEME_CONTENT) {
            return fileUri
        }

        // A string starting with "/" is used whole. Otherwise the parsed path part is used, as for
        // a file: URI, and the !! throws when there is none.
        val filePath = if (fileUri.toString().startsWith("/")) fileUri.toString() else fileUri.path
        val f = File(filePath!!)
        val filePath1 = f.absolutePath
        val uri: Uri?
        if (StorageHelper.isMediaFile(filePath1)) {
            val imagePathAbsolute = f.absolutePath
            // Images and videos are looked up in their own MediaStore tables; other media files
            // use the generic external files table.
            val tableUri =
                if (StorageHelper.isImagePath(imagePathAbsolute)) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else if (StorageHelper.isVideoPath(imagePathAbsolute)) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Files.getContentUri("external")
            uri = findMediaId(tableUri, imagePathAbsolute)
        } else {
            val arsc = f.absolutePath
            val targetUri = MediaStore.Files.getContentUri("external")
            uri = findMediaId(targetUri, arsc)
        }
        // getUriForFile uses "<authority>.provider" and throws IllegalArgumentException when the
        // file lies outside that provider's configured paths.
        val finalUri = uri ?: FileProvider.getUriForFile(this, "$authority.provider", f)
        return finalUri
    }

    /**
     * Returns the bottom navigation bar's height when the usable height is below the real height;
     * otherwise returns 0. A side bar in landscape is reported with y equal to the usable height,
     * so that case also yields 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        val displaySize = getDisplaySize(context).y

        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(point)
        val statusBarAndNavHeight = point.y
        if (displaySize < statusBarAndNavHeight && getNavigationBarSize(context).y != getDisplaySize(context).y) {
            return getNavigationBarSize(context).y
        }
        return 0
    }

    /**
     * Compares the usable size from getSize with getRealSize. In landscape, a narrower usable
     * width is taken as a side bar, returned as (navigation_bar_height, usable height). Otherwise,
     * a shorter usable height is taken as a bottom bar, returned as (usable width,
     * navigation_bar_height). With no difference, the result is (0, 0). The navigation_bar_height
     * dimension is looked up by name in the android package and reads 0 when missing.
     */
    fun getNavigationBarSize(context: Context): Point {
        val displayWidth = getDisplaySize(context).x

        var point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(point)
        val navAndDisplayWidth = point.x

        if (displayWidth < navAndDisplayWidth) {
            // device landscape mode
            if (getDisplaySize(context).x > getDisplaySize(context).y) {
                val resourceId =
                    context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val size = if (resourceId > 0) {
                    context.resources.getDimensionPixelSize(resourceId)
                } else 0
                val nav = Point(size, getDisplaySize(context).y)
                return nav
            }
        }

        val displayHeight = getDisplaySize(context).y

        point = Point()
        val windowWm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowWm.defaultDisplay.getRealSize(point)
        val windowDisplayHeight = point.y

        if (displayHeight < windowDisplayHeight) {
            val resourceId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val height = if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
            return Point(getDisplaySize(context).x, height)
        }
        return Point()
    }

    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The StorageHelper default is computed only when the key is absent; otherwise the stored
     * string is returned. The !! throws if getString still yields null.
     */
    fun Context.getInternalStoragePath(): String {
        val helper = getPrefsHelper()
        val prefs = helper.prefs as SharedPreferences
        val path = prefs.getString(
            "internal_storage_path",
            if (prefs.contains("internal_storage_path")) "" else StorageHelper.getInternalStoragePath(helper.context as Context)
        )
        return path!!
    }

    /**
     * Returns the SD card path held by a new preferences helper.
     */
    fun Context.getStorageRoot(): String {
        return getPrefsHelper().getSdCardPath()
    }

    /** Runs the MediaStore query and hands each row of the cursor to [callback]. */
    @JvmStatic
    fun queryCursor(context: Context, uri: Uri, projection: Array<String>, callback: (Cursor) -> Any?) {
        // Unlike queryEach, a failing query throws to the caller here. The cursor starts before
        // the first row, so moveToNext visits each row once.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) callback(cursor)
        }
    }

    /** Whether a USB mass-storage (OTG) device is connected, which the file lists then offer as a storage. */
    fun initialize(activity: Activity): Boolean = try {
        (activity.getSystemService(Context.USB_SERVICE) as android.hardware.usb.UsbManager).deviceList.values.any {
            // Only each device's first interface is checked. A device with no interfaces makes
            // getInterface throw, and the catch then turns the whole result into false.
            it.getInterface(0).interfaceClass == android.hardware.usb.UsbConstants.USB_CLASS_MASS_STORAGE
        }
    } catch (e: Exception) {
        false
    }
}
