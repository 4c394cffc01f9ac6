/*
 * Gathers unrelated static helpers in the companion of an abstract class whose own members are
 * field operations on a Queue, its Node chain and its Descriptor. The helpers cover file hashing,
 * a Poly1305 message authentication code, sRGB-aware color mixing, drawable-to-bitmap conversion,
 * random numbers over closed ranges, index and range checks whose messages come from d.d,
 * data-binding setters that map enum ordinals to string and drawable resources, and
 * SharedPreferences reads and writes spread over two preference files. No mutable state is shared
 * between them. poly1305Mac relies on readIntLe and writeIntLe, interpolateColor relies on the two
 * transfer functions, and the one-letter functions forward to the named ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import okio.BufferedSource as BufferSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.moloco.sdk.acm.recorder.b_2
import com.moloco.sdk.internal.e0_2
import com.moloco.sdk.internal.f0_2
import com.moloco.sdk.internal.m_2
import com.moloco.sdk.internal.n_2
import com.moloco.sdk.internal.publisher.i1_2
import com.moloco.sdk.internal.publisher.y0_2
import com.moloco.sdk.internal.services.r_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2
import com.utils.antivirustoolkit.R
import kotlinx.coroutines.CompletedExceptionally as CompletedWithError
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN as COMPLETING_WAITING
import kotlinx.coroutines.unboxState
import delivery.MarkupDeliveryService
import app.filedirs.FileDirItem
import app.storage.StorageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow as Collectable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow as FlowTimeline
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import functions.Action
import functions.BiCallback
import androidx.concurrent.futures.AbstractResolvableFuture.Listener as Descriptor
import androidx.concurrent.futures.AbstractResolvableFuture.Waiter as Node
import androidx.concurrent.futures.AbstractResolvableFuture as Queue
import imaging.ScaleUtils
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as SuspendLambdaMarker
import androidx.media3.extractor.text.ttml.TtmlStyle as Headers
import io.ktor.http.ParametersBuilderImpl as HeadersBuilder2
import io.ktor.http.Parameters as QueryParams
import io.ktor.http.ParametersImpl as QueryParamsImpl
import io.ktor.http.decodeURLQueryComponent
import kotlin.random.Random
import io.ktor.util.StringValuesBuilder as ParameterMap
import kotlin.math.roundToInt
import kotlinx.coroutines.internal.ScopeCoroutine as CoroutineContinuation
import app.model.AnalyticsCategory
import app.types.CountState
import app.model.SensorType
import coil.size.Scale
import app.sizing.Size2
import app.locale.ListOfStringType
import coil.decode.DecodeUtils

/**
 * Declares operations on a Queue's fields and on Node objects and leaves their mechanism to
 * subclasses; none of the companion helpers below call them.
 */
abstract class c_2 {
    abstract fun getHead(queue: Queue<*>): Descriptor?

    abstract fun casWaiter(queue: Queue<*>, expect: Node?, newWaiter: Node?): Boolean

    abstract fun casDescriptor(queue: Queue<*>, expect: Descriptor?, newDescriptor: Descriptor?): Boolean

    abstract fun casValue(queue: Queue<*>, expect: Any?, newValue: Any?): Boolean

    /**
     * getTail and getHead are plain reads, while setNext and setOwnerThread write Node fields
     * without an expected value to compare against.
     */
    abstract fun getTail(queue: Queue<*>): Node?

    abstract fun setNext(node: Node, newNext: Node?)

    abstract fun setOwnerThread(node: Node, newThread: Thread?)

    companion object {
        const val NONE = 0

        /** Returns the lowercase hex MD5 of the file's content, or an empty string on failure. */
        @JvmStatic
        fun computeMd5Hex(filePath: File): String {
            // A directory or missing path returns the empty string before any stream opens, the
            // same result as a read failure, so callers cannot tell the two cases apart.
            if (!filePath.isFile()) return ""
            // The file is read in 1 KiB chunks, so memory use stays the same whatever the file
            // size.
            val buffer = ByteArray(1024)
            var digest: MessageDigest
            var bis: BufferedInputStream? = null

            try {
                // getInstance sits inside the try, so a runtime without MD5 support also ends in
                // the empty-string result.
                digest = MessageDigest.getInstance("MD5")
                bis = BufferedInputStream(
                    FileInputStream(filePath)
                )
                var len = 0
                // read returns how many bytes it actually filled, which can be fewer than 1024 on
                // the last chunk, so only len bytes go to the digest; -1 marks the end of the
                // file.
                while ((bis.read(buffer, 0, buffer.size).also { len = it }) != -1) {
                    digest.update(buffer, 0, len)
                }
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
                // The stream is closed here on success and in the catch on failure; there is no
                // finally block.
                bis.close()
            } catch (e: Exception) {
                // A failure while closing is swallowed, so the empty-string result still comes
                // back.
                try {
                    bis?.close()
                } catch (ignored: Exception) {
                }
                return ""
            }

            // MD5 yields 16 bytes, so the hex string is 32 characters long.
            val bytes = digest.digest()
            if (bytes != null && bytes.isNotEmpty()) {
                val hexDigits = charArrayOf(
                    '0', '1', '2', '3',
                    '4', '5', '6', '7',
                    '8', '9', 'a', 'b',
                    'c', 'd', 'e', 'f'
                )
                val md5hex = CharArray(bytes.size * 2)
                var k = 0
                for (b in bytes) {
                    // Each byte becomes two characters, high nibble first, and the mask removes
                    // sign extension: byte 0xAB, which is -85, becomes 0xFFFFFFAB as an Int, so
                    // the high nibble gives 'a' and the low nibble gives 'b'.
                    md5hex[k++] = hexDigits.get((b.toInt() ushr 4) and 0xf)
                    md5hex[k++] = hexDigits.get(b.toInt() and 0xf)
                }
                return String(md5hex)
            } else {
                return ""
            }
        }

        // Builds a Parameters set by URL-decoding every name and every value from the builder.
        // Values are decoded with plusIsSpace, so a+b becomes "a b", while names are decoded
        // without that flag. Each name's decoded values are appended in their original order.
        @JvmStatic
        fun toHeaders(
            parameters: ParameterMap,
        ): QueryParams {
            // The builder starts with room for three names and grows as more arrive.
            val headers = HeadersBuilder2(3)
            for (name in parameters.names()) {
                val values = parameters.getAll(name) ?: emptyList()
                val decodedName = name.decodeURLQueryComponent()
                val decodedValues = ArrayList<String>(values.collectionSizeOrDefault(10))
                for (value in values) {
                    decodedValues.add(value.decodeURLQueryComponent(plusIsSpace = true))
                }
                headers.appendAll(decodedName, decodedValues)
            }
            val values = headers.values
            return QueryParamsImpl(values)
        }

        // Counts only the bytes already held in the source's in-memory buffer, not bytes still
        // unread from the underlying stream, so the result can be smaller than what remains to be
        // read.
        @JvmStatic
        fun getBufferSize(source: BufferSource): Long {
            return source.buffer.size
        }

        // The check is a plain case-sensitive prefix match on the path string, so a storage root
        // of /data/x also matches /data/xy.
        @JvmStatic
        fun isPathInContext(file: FileDirItem, context: Context): Boolean {
            val restrictingPath = StorageHelper.getStoragePath(context)
            return file.path.startsWith(restrictingPath, false)
        }

        // Writes the low 32 bits of value as four little-endian bytes at dst_index through
        // dst_index + 3. Higher bits are dropped, so 0x1_0000_0001 writes 01 00 00 00. The array
        // needs four bytes of room from dst_index, or an ArrayIndexOutOfBoundsException follows.
        @JvmStatic
        fun writeIntLe(
            dest: ByteArray,
            value: Long,
            dst_index: Int
        ) {
            val limit: Int = 4
            var v: Long = value
            for (i in 0 until limit) {
                dest[dst_index + i] = (v.and(0xff)).toInt().toByte()
                v = v shr 8
            }
        }

        /** Computes a Poly1305 tag of [data] using the 32-byte [authKey]. */
        @JvmStatic
        fun poly1305Mac(authKey: ByteArray, data: ByteArray): ByteArray {
            // Any key length other than 32 fails here with IllegalArgumentException before any
            // work is done. Key bytes 0 to 15 become the multiplier r, and bytes 16 to 31 are
            // added at the very end.
            require(authKey.size == 32) { "The key length in bytes must be 32." }
            // r = le_bytes_to_num(key[0..15]), clamped
            val r0: Long = readIntLe(authKey, 0) and 0x3ffffffL
            val r1: Long = (readIntLe(authKey, 3) shr 2) and 0x3ffff03L
            val r2: Long = (readIntLe(authKey, 6) shr 4) and 0x3ffc0ffL
            val r3: Long = (readIntLe(authKey, 9) shr 6) and 0x3f03fffL
            // Limb 4 covers bits 104 to 123, so its mask keeps only 20 bits, because clamping
            // clears the top four bits of the 128-bit r.
            val r4: Long = (readIntLe(authKey, 12) shr 8) and 0xfffffL

            // precompute multipliers
            val rr1: Long = r1 * 5
            // Multiplying by 5 lets product terms that land at 2^130 or above fold back into low
            // limbs, since 2^130 is congruent to 5 modulo 2^130 - 5.
            val rr2: Long = r2 * 5
            val rr3: Long = r3 * 5
            val rr4: Long = r4 * 5
            // Holds one 16-byte block plus a seventeenth byte for the appended 1 marker.
            val bytes = ByteArray(17)
            // h = 0
            var h0: Long = 0
            var h1: Long = 0
            var h2: Long = 0
            var h3: Long = 0
            var h4: Long = 0
            var index = 0
            while (index < data.size) {
                // The last block may be shorter than 16 bytes; a 20-byte message gives blocks of
                // 16 and 4.
                var len = minOf(16, data.size - index)
                System.arraycopy(data, index, bytes, 0, len)
                // The 1 written just past the data adds 2^(8*len) to the block value, so trailing
                // zero bytes still change the tag.
                bytes[len] = 1
                // For a short block the marker lies inside the first 16 bytes, and everything
                // after it, including index 16 and stale bytes from the previous block, is zeroed.
                // A full block keeps its marker at index 16, which reaches bit 128 through m4.
                if (len != 16) {
                    len++
                    bytes.fill(0, len, 17)
                }
                // h += m
                val m0: Long = h0 + (readIntLe(bytes, 0) and 0x3ffffffL)
                val m1: Long = h1 + ((readIntLe(bytes, 3) shr 2) and 0x3ffffffL)
                val m2: Long = h2 + ((readIntLe(bytes, 6) shr 4) and 0x3ffffffL)
                val m3: Long = h3 + ((readIntLe(bytes, 9) shr 6) and 0x3ffffffL)
                val m4: Long = h4 + (((readIntLe(bytes, 12) shr 8) and 0x3ffffffL) or
                        (bytes[16].toInt() shl 24).toLong())
                // h *= r
                val p0: Long = m4 * rr1 + (m3 * rr2 + (m2 * rr3 + (m1 * rr4 + m0 * r0)))
                val p1: Long = m4 * rr2 + (m3 * rr3 + (m2 * rr4 + (m1 * r0 + m0 * r1))) + (p0 shr 26)
                val p2: Long = m4 * rr3 + (m3 * rr4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (p1 shr 26)
                val p3: Long = m4 * rr4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (p2 shr 26)
                val p4: Long = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (p3 shr 26)
                // reduce
                h4 = p4 and 0x3ffffffL
                // The bits of p4 above 2^130 wrap into limb 0 multiplied by 5. Limb 0's own carry
                // goes into h1, which may briefly exceed 26 bits until the next round or the final
                // carry.
                val carry: Long = (p4 shr 26) * 5 + (p0 and 0x3ffffffL)
                // index advances by 16 even after a short last block, which ends the loop.
                index += 16
                h2 = p2 and 0x3ffffffL
                h3 = p3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (p1 and 0x3ffffffL) + (carry shr 26)
            }

            // fully carry h
            val c2: Long = h2 + (h1 shr 26)
            val f2: Long = c2 and 0x3ffffffL
            val c3: Long = h3 + (c2 shr 26)
            val f3: Long = c3 and 0x3ffffffL
            val c4: Long = h4 + (c3 shr 26)
            val f4: Long = c4 and 0x3ffffffL
            // The carry out of limb 4 wraps into limb 0 times 5 once more. Afterwards h is below
            // 2^130 but may still be at or above p = 2^130 - 5.
            val c0: Long = (c4 shr 26) * 5 + h0
            val f0: Long = c0 and 0x3ffffffL
            val f1: Long = (h1 and 0x3ffffffL) + (c0 shr 26)

            // g = h + -p
            val g0: Long = f0 + 5
            val g1: Long = f1 + (g0 shr 26)
            val g2: Long = f2 + (g1 shr 26)
            val g3: Long = f3 + (g2 shr 26)
            // Adding 5 at the bottom and subtracting 67108864, which is 2^26, from the top limb
            // computes h + 5 - 2^130, that is h - p.
            val g4: Long = f4 + (g3 shr 26) - 67108864L

            // keep h if g went negative, else take g
            val mask: Long = g4 shr 63
            val notMask: Long = mask.inv()
            val s0: Long = (f0 and mask) or (g0 and 0x3ffffffL and notMask)
            val s1: Long = (f1 and mask) or (g1 and 0x3ffffffL and notMask)
            val s2: Long = (f2 and mask) or (g2 and 0x3ffffffL and notMask)
            val s3: Long = (f3 and mask) or (g3 and 0x3ffffffL and notMask)
            // g4 needs no 26-bit mask because whenever it is selected it is already non-negative
            // and below 2^26.
            val s4: Long = (f4 and mask) or (g4 and notMask)

            // h += key[16..31]
            val o0: Long = readIntLe(authKey, 16) + ((s0 or (s1 shl 26)) and 0xffffffffL)
            // The five 26-bit limbs are repacked into four 32-bit words, and the words from key
            // bytes 16 to 31 are added one by one, each taking the carry above bit 32 from the
            // previous sum. The carry beyond 128 bits is dropped, since the tag is the sum modulo
            // 2^128.
            val o1: Long = readIntLe(authKey, 20) + (((s1 shr 6) or (s2 shl 20)) and 0xffffffffL) + (o0 shr 32)
            val o2: Long = readIntLe(authKey, 24) + (((s2 shr 12) or (s3 shl 14)) and 0xffffffffL) + (o1 shr 32)
            val o3: Long =
                (readIntLe(authKey, 28) + (((s3 shr 18) or (s4 shl 8)) and 0xffffffffL) + (o2 shr 32)) and 0xffffffffL

            // The 16-byte tag is written little-endian. o3 is already masked; the other words are
            // masked here to remove the carries they still hold.
            val bytesOut = ByteArray(16)
            writeIntLe(bytesOut, o0 and 0xffffffffL, 0)
            writeIntLe(bytesOut, o1 and 0xffffffffL, 4)
            writeIntLe(bytesOut, o2 and 0xffffffffL, 8)
            writeIntLe(bytesOut, o3, 12)
            return bytesOut
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // Decodes one sRGB channel in the range 0 to 1. Below the 0.04045 knee the curve is
            // linear; above it a 2.4 power applies, so 0.5 maps to about 0.214.
            return if (c <= 0.04045f) c / 12.92f else
                Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // Inverse of srgbToLinear, with its knee at 0.0031308 in linear space; 0.214 maps back
            // to about 0.5.
            return if (c <= 0.0031308f)
                c * 12.92f
            else
                (Math.pow(
                    c.toDouble(),
                    (1f / 2.4f).toDouble()
                ) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
        }

        /**
         * Interpolates between two ARGB colors by [fraction], mixing the color channels in linear space.
         */
        @JvmStatic
        fun interpolateColor(
            fraction: Float,
            start: Int,
            end: Int,
        ): Int {
            // Equal colors or a fraction at or below 0 return start unchanged, and a fraction of 1
            // or above returns end, so out-of-range fractions clamp rather than extrapolate.
            if (start == end || fraction <= 0f) {
                return start
            }
            if (fraction >= 1f) {
                return end
            }
            // Channels are unpacked from bits 24, 16, 8 and 0 into the range 0 to 1. shr
            // sign-extends the top byte, but the 0xff mask removes that.
            val startA = (start shr 24 and 0xff) / 255.0f
            var startR = (start shr 16 and 0xff) / 255.0f
            var startG = (start shr 8 and 0xff) / 255.0f
            var startB = (start and 0xff) / 255.0f
            val endA = (end shr 24 and 0xff) / 255.0f
            var endR = (end shr 16 and 0xff) / 255.0f
            var endG = (end shr 8 and 0xff) / 255.0f
            var endB = (end and 0xff) / 255.0f

            // convert from sRGB to linear
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)
            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)

            // compute the interpolated color in linear space
            val a = startA + fraction * (endA - startA)
            var r = startR + fraction * (endR - startR)
            var g = startG + fraction * (endG - startG)
            var b = startB + fraction * (endB - startB)

            // convert back to sRGB
            r = linearToSrgb(r) * 255f
            g = linearToSrgb(g) * 255f
            b = linearToSrgb(b) * 255f

            // Channels are rounded and packed back into ARGB. Mixing opaque black and opaque white
            // at 0.5 gives grey 188 rather than 128, because the mixing happens in linear light.
            return Math.round(a * 255f) shl 24 or
                    (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or
                    Math.round(b)
        }

        /** Bit 0x400 of [defaultsMask] makes [adOptions] default to null. */
        @JvmStatic
        fun createAdController(
            adShowListener: AdShowListener,
            appLifecycleTrackerService: r_2,
            customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
            adRenderer: Action,
            advancedLifecycle: Action,
            adType: AdFormatType,
            metricsRecorder: b_2,
            adOptions: y0_2?,
            defaultsMask: Int,
        ): i1_2 {
            val sdkEventUrlTracker: e0_2 = f0_2.a.value
            val bUrlTracker: m_2 = n_2.a.value
            // A new MarkupDeliveryService is built for every call around the given metrics
            // recorder.
            val markupDelivery = MarkupDeliveryService(metricsRecorder)
            // When the bit is set, even a non-null adOptions argument is discarded.
            val options = if ((defaultsMask and 0x400) != 0) null else adOptions
            // Arguments go to i1_2 in its positional order, with the two trackers and the markup
            // service placed between the caller's values.
            return i1_2(
                adShowListener,
                appLifecycleTrackerService,
                customUserEventBuilderService,
                adRenderer,
                advancedLifecycle,
                sdkEventUrlTracker,
                bUrlTracker,
                adType,
                metricsRecorder,
                markupDelivery,
                options,
            )
        }

        /** Moloco's countdown flow of [seconds], which its countdown timer (wb.c_2) starts again on reset. */
        @JvmStatic
        fun d(seconds: Int, scope: CoroutineScope, upstream: Any?): kotlinx.coroutines.flow.Flow<Any?> = wb.c_2.d(seconds, scope, upstream)

        // Turns the flow built around o0_2 into a StateFlow whose first value is min. The upstream
        // is collected only while there are subscribers, and the latest value is kept for new
        // subscribers.
        @JvmStatic
        fun buildStateFlow(min: Int, scope: CoroutineScope, upstream: Collectable<*>): FlowTimeline<Int> {
            // old and last are created once per call, outside the flow builder, so they keep their
            // values across restarts of the upstream under WhileSubscribed instead of resetting to
            // min.
            val old = Ref.IntRef().apply { element = min }
            val last = Ref.IntRef().apply { element = min }
            return flow(o0_2(last, upstream, old, null) as suspend FlowCollector<Int>.() -> Unit)
                .stateIn(scope, SharingStarted.WhileSubscribed(), min)
        }

        // Valid indexes run from 0 to size - 1. Index 3 with size 3 reports "must be less than
        // size", and index -1 reports "must not be negative". A negative size with a non-negative
        // index throws IllegalArgumentException instead.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = d.d("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = d.d("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // Builds the message for a position bound rather than throwing it; here an index equal to
        // size counts as allowed. A negative size throws at once.
        @JvmStatic
        fun badIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return d.d("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return d.d("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number): String {
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun checkRangeIndices(start: Int, end: Int, size: Int) {
            // Accepts 0 <= start <= end <= size, so an empty range with start equal to end is
            // valid even at size. Start 0, end 7, size 5 reports the end index as greater than
            // size, while start 2, end 1, size 5 reaches the last branch.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        badIndexMessage(start, size, "start index")
                    } else if (end < 0 || end > size) {
                        badIndexMessage(end, size, "end index")
                    } else {
                        d.d("end index (%s) must not be less than start index (%s)", end, start)
                    }
                )
            }
        }

        @JvmStatic
        fun checkWindowSizeAndStep(size: Int, step: Int) {
            // Both values must be positive. When they are equal the shorter message names only
            // size, so size 0 with step 0 gives "size 0 must be greater than zero".
            if (size <= 0 || step <= 0) {
                val message = when {
                    size != step -> "Both size $size and step $step must be greater than zero."
                    else -> "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size2,
            scale: Scale,
            allowInexactSize: Boolean,
        ): Bitmap {
            // A BitmapDrawable whose bitmap already has the wanted config is returned as is, with
            // no copy, either when inexact sizes are allowed or when no scaling is needed. The
            // caller then shares that bitmap with the drawable.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null or HARDWARE config stands for ARGB_8888 here and in the slow path, so a
                // hardware bitmap never passes this check and is always redrawn into a software
                // bitmap.
                if (bitmap.config == if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888) {
                    if (allowInexactSize) {
                        // Fast path for allowing inexact sizes.
                        return bitmap
                    }
                    // Fast path for exact sizes.
                    val toWidth = bitmap.width
                    val toHeight = bitmap.height
                    // A ZERO size keeps the bitmap's own width and height as the target.
                    val safeDstWidth = if (size == Size2.ZERO) {
                        bitmap.width
                    } else {
                        ScaleUtils.toPx(size.width, scale)
                    }
                    val safeDstHeight = if (size == Size2.ZERO) {
                        bitmap.height
                    } else {
                        ScaleUtils.toPx(size.height, scale)
                    }
                    // Only a multiplier of exactly 1.0 returns the original bitmap; any other
                    // ratio falls through to redrawing.
                    if (DecodeUtils.computeSizeMultiplier(
                            toWidth,
                            toHeight,
                            safeDstWidth,
                            safeDstHeight,
                            scale,
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }

            // Slow path for manually creating the Bitmap.
            val result: Drawable = drawable.mutate()
            var originalWidth = (result as? BitmapDrawable)?.bitmap?.width ?: result.intrinsicWidth
            // Drawables without an intrinsic size, such as a plain color, report -1, so either
            // side falls back to 512 pixels.
            if (originalWidth <= 0) {
                originalWidth = 512
            }
            var originalHeight = (result as? BitmapDrawable)?.bitmap?.height ?: result.intrinsicHeight
            if (originalHeight <= 0) {
                originalHeight = 512
            }
            val safeDstWidth = if (size == Size2.ZERO) {
                originalWidth
            } else {
                ScaleUtils.toPx(size.width, scale)
            }
            val safeDstHeight = if (size == Size2.ZERO) {
                originalHeight
            } else {
                ScaleUtils.toPx(size.height, scale)
            }
            // With a 512x512 source and target pixel sizes of 256 by 128, FIT takes the smaller
            // ratio 0.25 and gives 128x128, while FILL takes the larger ratio 0.5 and gives
            // 256x256.
            val multiplier = DecodeUtils.computeSizeMultiplier(
                originalWidth,
                originalHeight,
                safeDstWidth,
                safeDstHeight,
                scale,
            )
            val finalWidth = (originalWidth * multiplier).roundToInt()
            val finalHeight = (multiplier * originalHeight).roundToInt()
            // A Canvas cannot draw into a HARDWARE bitmap, so the output uses a software config.
            val outConfig = if (config == null || config == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }
            val outBitmap = Bitmap.createBitmap(finalWidth, finalHeight, outConfig)

            // Draw the resulting drawable onto the bitmap, then restore its bounds.
            val oldBounds: Rect = result.getBounds()
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            result.setBounds(0, 0, finalWidth, finalHeight)
            result.draw(Canvas(outBitmap))
            result.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return outBitmap
        }

        // Null-safe equality: two nulls are equal through the identity check, and a null receiver
        // with a non-null argument gives false without calling equals.
        @JvmStatic
        fun Any?.objectsEqual(other: Any?): Boolean = this === other || (this != null && this.equals(other))

        /**
         * Loads the named class, instantiates it and rejects the result as a GlideModule.
         */
        @JvmStatic
        fun instantiateModule(className: String) {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module: Any?
            try {
                // Only a no-argument constructor is looked up. It may be non-public, but
                // newInstance then throws IllegalAccessException, which is wrapped below.
                val constructor = clazz.getDeclaredConstructor()
                module = constructor.newInstance()
            } catch (e: InstantiationException) {
                // throwModuleInstantiationError always throws; the return only lets Kotlin treat
                // module as assigned after the try.
                throwModuleInstantiationError(clazz, e)
                return
            } catch (e: IllegalAccessException) {
                throwModuleInstantiationError(clazz, e)
                return
            } catch (e: NoSuchMethodException) {
                throwModuleInstantiationError(clazz, e)
                return
            } catch (e: InvocationTargetException) {
                throwModuleInstantiationError(clazz, e)
                return
            }

            throw RuntimeException("Expected instanceof GlideModule, but found: " + module)
        }

        @JvmStatic
        fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException) {
            // The reflective exception is kept as the cause, next to the class in the message.
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for " + clazz,
                e,
            )
        }

        // Reads four bytes at offset as an unsigned little-endian 32-bit value. The 0xFF masks
        // undo byte sign extension, and the final mask clears the sign bits that toLong copies, so
        // FF FF FF FF gives 4294967295 instead of -1.
        @JvmStatic
        fun readIntLe(bytes: ByteArray, offset: Int): Long {
            val b0 = (bytes[offset].toInt() and 0xFF)
            val b1 = (bytes[offset + 1].toInt() and 0xFF) shl 8
            val b2 = (bytes[offset + 2].toInt() and 0xFF) shl 16
            val b3 = (bytes[offset + 3].toInt() and 0xFF) shl 24
            return (b0 or b1 or b2 or b3).toLong() and 4294967295L
        }

        @JvmStatic
        fun randomInt(range: IntRange): Int {
            var first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var last = range.last
            // Random.nextInt excludes its upper bound, so last is raised by one whenever that
            // cannot overflow.
            if (last < Int.MAX_VALUE) {
                last++
                return Random.nextInt(first, last)
            }
            // When last is Int.MAX_VALUE the lower bound is lowered instead and 1 is added back.
            // For example, 0..Int.MAX_VALUE draws from -1 until MAX_VALUE and then adds 1.
            if (first > Int.MIN_VALUE) {
                first--
                return Random.nextInt(first, last) + 1
            }
            // Only the full Int range gets here, and there every Int is a valid result.
            return Random.nextInt()
        }

        @JvmStatic
        fun randomLong(range: LongRange): Long {
            val first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            // Uses the same bound shifting as randomInt, with Long bounds.
            if (last < Long.MAX_VALUE) {
                return Random.nextLong(first, last + 1L)
            }
            if (first > Long.MIN_VALUE) {
                return Random.nextLong(first - 1L, last) + 1L
            }
            return Random.nextLong()
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setSectionDescription(textView: TextView, section: AnalyticsCategory?) {
            // Data binding passes null before the model is set; the view is then left as it is.
            if (section == null) return
            // The choice rests on the enum's ordinal, not its named constants, so reordering
            // AnalyticsCategory changes the text shown. Ordinals 0 and 8 fall to the Wi-Fi text.
            when (section.ordinal) {
                1 -> R.string.device_info_desc
                2 -> R.string.sensors_calibration_desc
                3 -> R.string.app_monitoring_desc
                4 -> R.string.antivirus_desc
                5 -> R.string.device_memory_desc
                6 -> R.string.file_manager_desc
                7 -> R.string.battery_info_desc
                9 -> R.string.section_about_desc
                else -> R.string.wifi_info_desc
            }.also { textView.setText(it) }
        }

        @JvmStatic
        fun setSectionIssueDescription(textView: TextView, section: AnalyticsCategory?) {
            // Data binding passes null before the model is set; the view is then left as it is.
            if (section == null) return
            // There is no branch for ordinal 9, so ordinals 0, 8 and 9 all share the Wi-Fi issue
            // text.
            when (section.ordinal) {
                1 -> R.string.device_info_desc_issue
                2 -> R.string.sensors_calibration_desc_issue
                3 -> R.string.app_monitoring_desc_issue
                4 -> R.string.antivirus_desc_issue
                5 -> R.string.device_memory_desc_issue
                6 -> R.string.file_manager_desc_issue
                7 -> R.string.battery_info_desc_issue
                else -> R.string.wifi_info_desc_issue
            }.also { textView.setText(it) }
        }

        @JvmStatic
        fun setSectionIcon(imageView: ImageView, section: AnalyticsCategory?) {
            // Data binding passes null before the model is set; the view is then left as it is.
            if (section == null) return
            // Ordinals 1 and 9 share the device-info icon, and ordinals 0 and 3 get the apps icon.
            when (section.ordinal) {
                1, 9 -> R.drawable.ic_main_device_info
                2 -> R.drawable.ic_main_sensors
                4 -> R.drawable.ic_main_antivirus
                5 -> R.drawable.ic_main_memory
                6 -> R.drawable.ic_main_file_manager
                7 -> R.drawable.ic_main_battery
                8 -> R.drawable.ic_main_wifi
                else -> R.drawable.ic_main_apps
            }.also { imageView.setImageResource(it) }
        }

        @JvmStatic
        fun setSensorLabel(textView: TextView, sensor: SensorType) {
            // The parameter is non-null, and an ordinal above 7 throws
            // NoWhenBranchMatchedException before the view is touched.
            when (sensor.ordinal) {
                0 -> R.string.sensor_accelerometer
                1 -> R.string.sensor_gyroscope
                2 -> R.string.sensor_compass
                3 -> R.string.sensor_light
                4 -> R.string.sensor_proximity
                5 -> R.string.sensor_screen_touch
                6 -> R.string.sensor_screen_pixels
                7 -> R.string.sensor_step
                else -> throw NoWhenBranchMatchedException()
            }.also { textView.setText(it) }
        }

        @JvmStatic
        fun setSensorSuccessIcon(imageView: ImageView, sensor: SensorType) {
            // Ordinals 3 and 4 share one icon, as do 5 and 6; any ordinal above 7 throws, as in
            // setSensorLabel.
            when (sensor.ordinal) {
                0 -> R.drawable.ic_success_acceleometr
                1 -> R.drawable.ic_success_gyroscope
                2 -> R.drawable.ic_success_compass
                3, 4 -> R.drawable.ic_success_light
                5, 6 -> R.drawable.ic_success_screen
                7 -> R.drawable.ic_success_step
                else -> throw NoWhenBranchMatchedException()
            }.also { imageView.setImageResource(it) }
        }

        @JvmStatic
        fun setFileCategoryLabel(textView: TextView, section: CountState?) {
            // Data binding passes null before the model is set; the view is then left as it is.
            if (section == null) return
            // Ordinal 4 and any higher ordinal show the documents label.
            when (section.ordinal) {
                0 -> R.string.file_manager_downloads
                1 -> R.string.file_manager_images
                2 -> R.string.file_manager_videos
                3 -> R.string.file_manager_audio
                else -> R.string.file_manager_documents
            }.also { textView.setText(it) }
        }

        @JvmStatic
        fun setFileCategoryIcon(imageView: ImageView, section: CountState?) {
            // Data binding passes null before the model is set; the view is then left as it is.
            if (section == null) return
            // Uses the same ordinal order as setFileCategoryLabel, so the icon and label for one
            // CountState stay paired.
            when (section.ordinal) {
                0 -> R.drawable.ic_file_downloads
                1 -> R.drawable.ic_file_images
                2 -> R.drawable.ic_file_video
                3 -> R.drawable.ic_file_audio
                else -> R.drawable.ic_file_documents
            }.also { imageView.setImageResource(it) }
        }

        @JvmStatic
        fun setSectionTitle(textView: TextView, section: AnalyticsCategory?) {
            // Data binding passes null before the model is set; the view is then left as it is.
            if (section == null) return
            // Unlike the description setters this one covers ordinal 0; ordinal 8 gets the Wi-Fi
            // title.
            when (section.ordinal) {
                0 -> R.string.main_junk
                1 -> R.string.device_info
                2 -> R.string.sensors_calibration
                3 -> R.string.app_monitoring
                4 -> R.string.antivirus
                5 -> R.string.device_memory
                6 -> R.string.file_manager
                7 -> R.string.battery_info
                9 -> R.string.section_about
                else -> R.string.wifi_info
            }.also { textView.setText(it) }
        }

        @JvmStatic
        fun readBoolPref(context: Context, preferenceName: String): Boolean {
            // Boolean settings live in settings_toolkit_av, and a missing key reads as false.
            val PREF_READ: SharedPreferences =
                context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
            return PREF_READ.getBoolean(preferenceName, false)
        }

        @JvmStatic
        fun readBoolPrefOrDefault(context: Context, preferenceName: String, df: Boolean): Boolean {
            val PREF_READ: SharedPreferences =
                context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
            return PREF_READ.getBoolean(preferenceName, df)
        }

        @JvmStatic
        fun readListPref(context: Context, preferenceName: String?): List<String?> {
            // MODE_MULTI_PROCESS makes each such call recheck the file for changes written by
            // other processes, whereas the boolean readers open the same file with MODE_PRIVATE.
            val PREF_READ: SharedPreferences =
                context.getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS)
            val json = PREF_READ.getString(preferenceName, null)
            // A missing key gives an empty list. Stored JSON is parsed by Gson through
            // ListOfStringType, so malformed text throws from fromJson.
            if (json != null) {
                val list: List<String?> = Gson().fromJson(json, ListOfStringType())
                return list
            }
            return emptyList()
        }

        @JvmStatic
        fun readLongPref(context: Context, key: String): Long {
            val PREF_READ: SharedPreferences =
                context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
            return PREF_READ.getLong(key, 0L)
        }

        // Reads the same file and key in the same way as readLongPref; a missing key reads as 0.
        @JvmStatic
        fun readLongSetting(context: Context, preferenceName: String): Long {
            val PREF_READ: SharedPreferences =
                context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
            return PREF_READ.getLong(preferenceName, 0L)
        }

        @JvmStatic
        fun readLongPrefWithDefault(context: Context, key: String, value: Long): Long {
            // Reads settings_2, which is not the file writeLongPref writes, so its values pair
            // with writeLongPrefCommit and removeSetting only.
            val PREF_READ: SharedPreferences = context.getSharedPreferences("settings_2", Context.MODE_MULTI_PROCESS)
            return PREF_READ.getLong(key, value)
        }

        @JvmStatic
        fun removeSetting(context: Context, preferenceName: String) {
            val PREF_READ: SharedPreferences = context.getSharedPreferences("settings_2", Context.MODE_MULTI_PROCESS)
            // commit writes synchronously on the calling thread, unlike the apply used by most
            // writers here, and its success flag is discarded.
            PREF_READ.edit().remove(preferenceName).commit()
        }

        @JvmStatic
        fun writeBoolPref(context: Context, preferenceName: String, value: Boolean) {
            // apply updates the in-memory values at once and writes to disk in the background.
            context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
                .edit().putBoolean(preferenceName, value).apply()
        }

        @JvmStatic
        fun writeListPref(context: Context, preferenceName: String, value: ArrayList<String?>) {
            // The list is stored as one JSON string built with an explicit TypeToken, and
            // readListPref parses it back.
            context.getSharedPreferences("settings_toolkit_av", Context.MODE_MULTI_PROCESS).edit()
                .putString(
                    preferenceName, Gson().toJson(
                        value,
                        object : TypeToken<ArrayList<String?>>() {}.type
                    )
                ).apply()
        }

        @JvmStatic
        fun writeLongPref(context: Context, key: String, value: Long) {
            context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply()
        }

        // The shrunk callers' names for the settings and binding helpers above.
        @JvmStatic fun B(context: Context, key: String): Boolean = readBoolPref(context, key)
        @JvmStatic fun C(context: Context, key: String, df: Boolean): Boolean = readBoolPrefOrDefault(context, key, df)
        @JvmStatic fun D(context: Context, key: String?): List<String?> = readListPref(context, key)
        @JvmStatic fun E(context: Context, key: String): Long = readLongPref(context, key)
        @JvmStatic fun F(context: Context, key: String): Long = readLongSetting(context, key)
        @JvmStatic fun G(context: Context, key: String, value: Long): Long = readLongPrefWithDefault(context, key, value)
        @JvmStatic fun H(context: Context, key: String) = removeSetting(context, key)
        @JvmStatic fun W(context: Context, key: String, value: Boolean) = writeBoolPref(context, key, value)
        @JvmStatic fun X(context: Context, key: String, value: ArrayList<String?>) = writeListPref(context, key, value)
        @JvmStatic fun Y(context: Context, key: String, value: Long) = writeLongPref(context, key, value)
        // Z differs from Y both in the file, settings_2 instead of settings_toolkit_av, and in
        // committing synchronously.
        @JvmStatic fun Z(context: Context, key: String, value: Long) = writeLongPrefCommit(context, key, value)
        @JvmStatic fun J(textView: TextView, section: AnalyticsCategory?) = setSectionTitle(textView, section)
        @JvmStatic fun K(textView: TextView, section: AnalyticsCategory?) = setSectionIssueDescription(textView, section)
        @JvmStatic fun M(imageView: ImageView, section: AnalyticsCategory?) = setSectionIcon(imageView, section)
        @JvmStatic fun P(textView: TextView, section: AnalyticsCategory?) = setSectionDescription(textView, section)
        @JvmStatic fun L(imageView: ImageView, section: CountState?) = setFileCategoryIcon(imageView, section)
        @JvmStatic fun O(textView: TextView, section: CountState?) = setFileCategoryLabel(textView, section)
        @JvmStatic fun R(view: View, visible: Boolean) = setVisible(view, visible)
        @JvmStatic fun t(source: BufferSource): Long = getBufferSize(source)
        @JvmStatic fun u(file: FileDirItem, context: Context): Boolean = isPathInContext(file, context)

        @JvmStatic
        fun writeLongPrefCommit(context: Context, key: String, value: Long) {
            val PREF_READ: SharedPreferences = context.getSharedPreferences("settings_2", Context.MODE_MULTI_PROCESS)
            PREF_READ.edit().putLong(key, value).commit()
        }

        /**
         * Chains the entries of [headersMap] named by [names] onto [headers],
         * or onto a new instance when [headers] is null and more than one name is given.
         */
        @JvmStatic
        fun mergeByNames(headers: Headers?, names: Array<String?>?, headersMap: Map<String?, Headers?>): Headers? {
            // With no starting instance and exactly one name, the map's own entry comes back,
            // possibly null, rather than a new instance.
            if (headers == null) {
                if (names == null) {
                    return null
                }
                if (names.size == 1) {
                    return headersMap[names[0]]
                }
                // For several names a fresh instance chains each entry in name order, and names
                // missing from the map pass null to chain. An empty names array matches no branch
                // and returns null.
                if (names.size > 1) {
                    val combinedHeaders = Headers()
                    for (i in names.indices) {
                        combinedHeaders.chain(headersMap[names[i]])
                    }
                    return combinedHeaders
                }
            } else {
                // With a starting instance, one name and several names both chain in place and
                // return that same instance; a null or empty names array leaves it untouched.
                if (names != null && names.size == 1) {
                    headers.chain(headersMap[names[0]])
                    return headers
                }
                if (names != null && names.size > 1) {
                    for (i in names.indices) {
                        headers.chain(headersMap[names[i]])
                    }
                }
            }
            return headers
        }

        /**
         * Runs [block] with [receiver] inside [coroutine] without dispatching and returns its result,
         * or the suspension marker. Unless [alwaysRethrow] is set, a timeout raised by [coroutine]
         * itself yields the block's own result instead of the timeout.
         */
        @JvmStatic
        fun invokeSuspendSafely(
            coroutine: CoroutineContinuation<Any?>,
            alwaysRethrow: Boolean,
            receiver: CoroutineContinuation<Any?>,
            block: BiCallback,
        ): Any? {
            var retval: Any?
            try {
                // Blocks that are not BaseContinuationImpl instances are started through
                // startCoroutineUninterceptedOrReturn. Continuation-based lambdas are called
                // directly with receiver and coroutine.
                retval = if (block !is SuspendLambdaMarker) {
                    (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: DispatchException) {
                val cause = e.cause
                coroutine.makeCompletingOnce(CompletedWithError(cause, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable becomes a CompletedWithError value and goes through the same
                // completion path as a normal result.
                retval = CompletedWithError(e, false)
            }
            val suspended = COROUTINE_SUSPENDED
            // When the block suspended, it completes the coroutine itself on resumption, so
            // nothing is completed here.
            if (retval !== suspended) {
                val state = coroutine.makeCompletingOnce(retval)
                // COMPLETING_WAITING means children are still running and the coroutine finishes
                // later, so the suspension marker is returned in that case too.
                if (state !== COMPLETING_WAITING) {
                    coroutine.afterCompletionUndispatched()
                    if (state is CompletedWithError) {
                        if (!alwaysRethrow) {
                            val cause = state.cause
                            // Only a timeout raised by this same coroutine is swallowed. In that
                            // case the block's own failure, if any, is thrown instead, otherwise
                            // its value is returned. A timeout from another coroutine, or any
                            // other failure, throws state.cause.
                            if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                                if (retval is CompletedWithError) {
                                    throw retval.cause
                                }
                                return retval
                            }
                        }
                        throw state.cause
                    }
                    // unboxState removes the internal wrapper around incomplete states, so the
                    // caller receives the plain value.
                    return state.unboxState()
                }
            }
            return suspended
        }
    }
}
