// Tink and media3 keep these members private; the copied keyset, segment-decrypting and period-matching steps reach them here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.keyset

import android.content.SharedPreferences
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.PlaybackInfo
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import com.google.crypto.tink.integration.android.SharedPrefKeysetReader
import com.google.crypto.tink.integration.android.SharedPrefKeysetWriter
import com.google.crypto.tink.subtle.AesCtrHmacStreaming
import java.lang.reflect.InvocationTargetException
import com.google.crypto.tink.proto.KeyTemplate as KeyTemplateProto

/**
 * Opens the declared field with isAccessible and reads it from target. It throws
 * NoSuchFieldException if the name is absent from owner itself, since inherited fields are not
 * searched.
 */
private fun field(owner: Class<*>, name: String, target: Any): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

/**
 * Types lists the parameter classes that getDeclaredMethod matches. The element type is nullable
 * because javaPrimitiveType returns a nullable Class.
 */
private fun call(owner: Class<*>, name: String, target: Any, types: Array<Class<*>?>, vararg args: Any?): Any? =
    try {
        owner.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(target, *args)
    } catch (e: InvocationTargetException) {
        // Rethrows what the invoked method threw, so callers see the library's own exception
        // instead of the reflection wrapper.
        throw e.targetException
    }

/**
 * Loaded by name on each access rather than through the class literal.
 */
private val exoPlayerImpl: Class<*> get() = Class.forName("androidx.media3.exoplayer.ExoPlayerImpl")

/**
 * Every property here repeats the field lookup on each read. A field of another type fails the
 * cast with ClassCastException.
 */
internal val AesCtrHmacStreaming.keySizeInBytes: Int get() = field(AesCtrHmacStreaming::class.java, "keySizeInBytes", this) as Int

internal val AesCtrHmacStreaming.tagSizeInBytes: Int get() = field(AesCtrHmacStreaming::class.java, "tagSizeInBytes", this) as Int

internal val AesCtrHmacStreaming.hkdfAlgo: String get() = field(AesCtrHmacStreaming::class.java, "hkdfAlgo", this) as String

internal val AesCtrHmacStreaming.tagAlgo: String get() = field(AesCtrHmacStreaming::class.java, "tagAlgo", this) as String

internal val AesCtrHmacStreaming.ikm: ByteArray get() = field(AesCtrHmacStreaming::class.java, "ikm", this) as ByteArray

/**
 * Long and Boolean use javaPrimitiveType so the lookup matches a method declared with primitive
 * long and boolean parameters. The boxed classes would not be found.
 */
internal fun AesCtrHmacStreaming.nonceForSegment(prefix: ByteArray, segmentNr: Long, last: Boolean): ByteArray =
    call(
        AesCtrHmacStreaming::class.java, "nonceForSegment", this,
        arrayOf(ByteArray::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), prefix, segmentNr, last,
    ) as ByteArray

internal fun ExoPlayerImpl.verifyApplicationThread() {
    // An empty type array finds the no-argument overload. Any exception the player raises reaches
    // the caller unwrapped.
    call(exoPlayerImpl, "verifyApplicationThread", this, arrayOf())
}

internal val ExoPlayerImpl.playbackInfo: PlaybackInfo get() = field(exoPlayerImpl, "playbackInfo", this) as PlaybackInfo

internal fun SharedPrefKeysetReader.readPref(): ByteArray =
    call(SharedPrefKeysetReader::class.java, "readPref", this, arrayOf()) as ByteArray

internal val SharedPrefKeysetWriter.editor: SharedPreferences.Editor
    get() = field(SharedPrefKeysetWriter::class.java, "editor", this) as SharedPreferences.Editor

internal val SharedPrefKeysetWriter.keysetName: String get() = field(SharedPrefKeysetWriter::class.java, "keysetName", this) as String

/**
 * Reaches the proto through the getProto method, not a field.
 */
internal val KeyTemplate.proto: KeyTemplateProto get() = call(KeyTemplate::class.java, "getProto", this, arrayOf()) as KeyTemplateProto

/**
 * Whatever the client throws for keyUri comes through unwrapped from the reflective call.
 */
internal fun AndroidKeystoreKmsClient.hasKey(keyUri: String): Boolean =
    call(AndroidKeystoreKmsClient::class.java, "hasKey", this, arrayOf(String::class.java), keyUri) as Boolean
