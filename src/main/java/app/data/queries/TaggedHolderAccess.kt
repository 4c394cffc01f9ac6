// Glide, media3 and kotlinx.serialization keep these members private; the copied GroupedLinkedMap, TS/PS extractor and serializer-cache steps reach them here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.data.queries

import android.util.SparseArray
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.ts.TsPayloadReader
import com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap.LinkedEntry
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.KTypeWrapper
import kotlinx.serialization.internal.ParametrizedCacheEntry

/**
 * Looks the field up by its declared name and opens it for reflection. Every accessor below calls
 * this afresh on each get or set, so a name the library lacks throws NoSuchFieldException at that
 * moment rather than at load.
 */
private fun field(owner: Class<*>, name: String): Field = owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * Initialized with the file's other top-level state, so if the nested class cannot be found, the
 * first touch of any top-level member here fails.
 */
private val linkedEntryClass: Class<*> = Class.forName("com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap\$LinkedEntry")

/**
 * Calls the nested class's one-argument constructor, declared with an Object parameter, passing
 * the key. The unchecked cast lets the caller choose K and V.
 */
internal fun <K, V> LinkedEntry(key: K) =
    linkedEntryClass.getDeclaredConstructor(Any::class.java).apply { isAccessible = true }.newInstance(key) as LinkedEntry<K, V>

/**
 * The cast is to a non-null type, so reading prev or next while the field holds null throws
 * instead of returning null.
 */
internal var <K, V> LinkedEntry<K, V>.prev
    get() = field(linkedEntryClass, "prev").get(this) as LinkedEntry<K, V>
    set(value) = field(linkedEntryClass, "prev").set(this, value)

internal var <K, V> LinkedEntry<K, V>.next
    get() = field(linkedEntryClass, "next").get(this) as LinkedEntry<K, V>
    set(value) = field(linkedEntryClass, "next").set(this, value)

internal val <K, V> LinkedEntry<K, V>.key get() = field(linkedEntryClass, "key").get(this) as K

/**
 * Unlike prev and next, values is nullable in both directions, so an entry with no list reads as
 * null.
 */
internal var <K, V> LinkedEntry<K, V>.values
    get() = field(linkedEntryClass, "values").get(this) as MutableList<V>?
    set(value) = field(linkedEntryClass, "values").set(this, value)

/**
 * Returns the extractor's array object itself, so readers put into it take effect in that
 * extractor.
 */
internal val TsExtractor.tsPayloadReaders: SparseArray<TsPayloadReader>
    get() = field(TsExtractor::class.java, "tsPayloadReaders").get(this) as SparseArray<TsPayloadReader>

/**
 * getInt and setInt need an int field; any other field type throws IllegalArgumentException.
 */
internal var TsExtractor.remainingPmts: Int
    get() = field(TsExtractor::class.java, "remainingPmts").getInt(this)
    set(value) = field(TsExtractor::class.java, "remainingPmts").setInt(this, value)

internal val TsExtractor.mode: Int get() = field(TsExtractor::class.java, "mode").getInt(this)

/**
 * The constructor takes the owning extractor ahead of the pid, so this is passed first and the new
 * reader is tied to this extractor.
 */
internal fun TsExtractor.PmtReader(pid: Int): SectionPayloadReader =
    Class.forName("androidx.media3.extractor.ts.TsExtractor\$PmtReader")
        .getDeclaredConstructor(TsExtractor::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
        .newInstance(this, pid) as SectionPayloadReader

internal val <T> ParametrizedCacheEntry<T>.serializers: ConcurrentHashMap<List<KTypeWrapper>, Result<KSerializer<T>>>
    get() = field(Class.forName("kotlinx.serialization.internal.ParametrizedCacheEntry"), "serializers").get(this)
        as ConcurrentHashMap<List<KTypeWrapper>, Result<KSerializer<T>>>

/** media3's PS pack scan step, whose int peek PsBinarySearchSeeker keeps private. */
internal object PackHeaderAccess {
    // The null receiver means a static method. The boxed result is cast back to Int, and a failure
    // inside the method arrives wrapped in InvocationTargetException.
    fun peekIntAtPosition(data: ByteArray, position: Int): Int =
        Class.forName("androidx.media3.extractor.ts.PsBinarySearchSeeker")
            .getDeclaredMethod("peekIntAtPosition", ByteArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, data, position) as Int
}
