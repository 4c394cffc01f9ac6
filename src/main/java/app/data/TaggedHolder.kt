// copies of library code reach Glide's, Tink's and media3's private members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.util.Log
import android.view.View

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment

import a6.KeyTypeHandler
import com.google.crypto.tink.integration.android.SharedPrefKeysetReader as Dispatcher
import com.google.crypto.tink.Aead as Decrypter
import recommendation.RecommendationListener as SectionListener
import com.google.crypto.tink.proto.EncryptedKeyset as EncryptedKeyRing
import com.google.crypto.tink.proto.Keyset.Key as KeyEntry
import com.google.crypto.tink.proto.KeyData as KeyMaterial
import com.google.crypto.tink.proto.Keyset as KeyRing
import com.google.crypto.tink.proto.Keyset.Builder as KeyRingBuilder
import com.google.crypto.tink.proto.KeyTemplate as KeySpec
import com.google.crypto.tink.proto.KeyStatusType as KeyStatus
import com.google.crypto.tink.proto.KeyData.KeyMaterialType as MaterialType
import com.google.crypto.tink.proto.OutputPrefixType as OutputPrefix
import androidx.media3.common.util.ParsableByteArray as ParsableBytes
import app.net.Trace
import app.media.DispatchHolder as LoaderConfig
import androidx.media3.common.C as Uuids
import app.model.AnalyticsCategory
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher as DrmEvents
import uf.DbHandle
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import antivirus.appcache.AppInfoCache
import antivirus.appcache.SimplifiedDbHelper as DbOpenHelper
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader as ResourceLoader
import com.google.crypto.tink.Util as KeyRingInfo
import com.google.crypto.tink.CryptoFormat as OutputPrefixes
import keys.ByteArrayKey as PrefixKey
import x5.PrimitiveEntry
import com.google.crypto.tink.Registry as PrimitiveRegistry
import x5.PrimitiveWrapping
import y0.ByteReader
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer as AudioRenderer
import java.util.concurrent.ScheduledThreadPoolExecutor as Worker

import java.io.CharConversionException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadFactory

/**
 * Holds one payload in value and a numeric type tag. Which payload it holds depends on the
 * constructor or factory that made it, and each method casts value to the one type it needs, so a
 * method meant for another payload fails with ClassCastException. The same class thus serves as a
 * Glide loader factory, a recommendation listener, a byte reader over an InputStream, a keyset
 * builder or keyset wrapper, and a database holder. Of the methods shown, only toString reads
 * type, and only to detect 8.
 */
class TaggedHolder private constructor(@JvmField val type: Int, @JvmField var value: Any?) : LoaderFactory<Any, Any>, SectionListener, ByteReader {

    /**
     * Leaves value null; getInstance and getDbInstance use this form and fill value on first use.
     */
    constructor(ignore: Int, ignore2: Boolean) : this(ignore, null)

    // read unsigned
    override fun getUInt16(): Int = getUInt8().toInt() shl 8 or getUInt8().toInt()

    // drm error
    fun getDrmError(): DrmSessionException = value as DrmSessionException

    // opens the chosen section
    override fun showSection(section: AnalyticsCategory) {
        // value must be a JunkSuccessFragment whose activity is a MainActivity; a detached
        // fragment has a null activity and the cast fails.
        val activity = (value as JunkSuccessFragment).activity as MainActivity
        activity.navigateToSection(section, false)
    }

    // read fully
    override fun read(data: ByteArray, limit: Int): Int {
        // remaining counts the bytes still wanted, and read keeps the last call's result so the
        // end-of-file check below can tell an empty stream from a short one.
        var remaining = limit
        var read = 0
        // InputStream.read may return fewer bytes than asked, so this loops until limit bytes are
        // in data or the stream ends, writing each chunk at offset limit - remaining. Example:
        // with limit 10, reads of 6 and then 4 fill data[0..5] and data[6..9] and return 10.
        while (remaining > 0) {
            read = (value as InputStream).read(data, limit - remaining, remaining)
            when (read) {
                -1 -> break
                else -> remaining -= read
            }
        }
        // Throws only when nothing was read before the stream ended; a partial read such as 4 of
        // 10 returns 4, and limit 0 returns 0 without touching the stream.
        if (remaining == limit && read == -1) throw EndOfFileException()
        return limit - remaining
    }

    // read byte
    override fun getUInt8(): Short {
        // read() gives 0..255 or -1, so the end of the stream becomes EndOfFileException rather
        // than a value.
        val read =( value as InputStream).read()
        return if (read == -1) throw EndOfFileException() else read.toShort()
    }

    // snapshot of the current keyset
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun snapshot(): TaggedHolder {
        // value must be a keyset builder; the build runs under the same lock as hasKeyId and
        // createKey, so it sees a consistent key list.
        val keyset = (value as KeyRingBuilder)
        val snapshotKeys = (keyset.build() as KeyRing).also {
            // A keyset with no keys is rejected before it is wrapped.
            if (it.keyCount <= 0) throw GeneralSecurityException("empty keyset")
        }
        // Uses the (keyset, type) constructor, so the result holds the built KeyRing with type 8,
        // the form that getPrimitive and toString expect.
        return TaggedHolder(snapshotKeys, 8)
    }

    // builds the wrapped primitive for the keyset
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(clazz: Class<*>): Any? {
        // wrapper registered for the class?
        val wrapper = (PrimitiveWrapping.wrappers[clazz] as PrimitiveWrapping?)?.inputClass()
            ?: throw GeneralSecurityException("No wrapper found for ${clazz.name}")

        // validate the enabled keys
        val keyset = value as KeyRing
        // Id of the primary key; the first pass checks that at most one enabled key carries it.
        val masterKeyProto = keyset.primaryKeyId
        // Stays true only if every enabled key holds ASYMMETRIC_PUBLIC material; such a keyset may
        // lack a primary.
        var onlyPublicKeys = true
        var validKeyCount = 0
        var primaryKeyEncountered = false

        (keyset.keyList).forEach { key: KeyEntry ->
            if (key.status != KeyStatus.ENABLED) return@forEach
            // Keys that are not ENABLED were skipped above, so these checks apply to enabled keys
            // only.
            if (!key.hasKeyData()) throw GeneralSecurityException(String.format("key %d has no key data", key.keyId))
            if (key.outputPrefixType == OutputPrefix.UNKNOWN_PREFIX) throw GeneralSecurityException(String.format("key %d has unknown prefix", key.keyId))
            if (key.status == KeyStatus.UNKNOWN_STATUS) throw GeneralSecurityException(String.format("key %d has unknown status", key.keyId))

            // primary?
            if (key.keyId == masterKeyProto) {
                // A second enabled key with the primary id makes the primary ambiguous, so the
                // keyset is refused.
                if (primaryKeyEncountered) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                } else primaryKeyEncountered = true
            }

            if (key.keyData.keyMaterialType != MaterialType.ASYMMETRIC_PUBLIC) onlyPublicKeys = false
            validKeyCount++
        }

        // no valid ?
        if (validKeyCount == 0) throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        // Example: key 5 (ENABLED, primary id 5) and key 7 (DISABLED) give validKeyCount 1 and a
        // primary; if the primary id were 9 and key 5 held symmetric material, this throws.
        if (!primaryKeyEncountered && !onlyPublicKeys) throw GeneralSecurityException("keyset doesn't contain a valid primary key")

        // build the primitive set
        val protoSeeds = AppInfoCache(wrapper)
        // Expected input class read from protoSeeds; it is compared with the wrapper's input class
        // before wrapping.
        val expectedClass = protoSeeds.third as Class<*>
        (keyset.keyList).forEach { protoKey ->
            if (protoKey.status != KeyStatus.ENABLED) return@forEach
            // The registry builds each enabled key's primitive from its type URL and serialized
            // value, as the wrapper's input class.
            val data = PrimitiveRegistry.getPrimitive(protoKey.keyData.typeUrl, protoKey.keyData.value, wrapper)
            val entriesByPrefix = protoSeeds.first as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>
            if (protoKey.status != KeyStatus.ENABLED) throw GeneralSecurityException("only ENABLED key is allowed")
            // Prefix bytes by output prefix ordinal: 1 gives marker byte 1 and then the big-endian
            // key id, 2 and 4 give marker byte 0 and then the key id, 3 gives the raw prefix, and
            // any other ordinal fails. Example: ordinal 1 with key id 0x01020304 gives 01 01 02 03
            // 04.
            val payload = when (protoKey.outputPrefixType.ordinal) {
                1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(protoKey.keyId).array()
                2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(protoKey.keyId).array()
                3 -> OutputPrefixes.RAW_PREFIX
                4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(protoKey.keyId).array()
                else -> throw GeneralSecurityException("unknown output prefix type")
            }
            val wrappedEntry = PrimitiveEntry(data, payload, protoKey.status, protoKey.outputPrefixType)

            // group entries by prefix
            val entries = ArrayList<PrimitiveEntry>()
            entries.add(wrappedEntry)
            val identifier = wrappedEntry.prefix().let { PrefixKey(it) }
            // Stores a one-element list first. If another entry already had this prefix, that list
            // is replaced by the old entries plus this one, so keys sharing a prefix, such as
            // several raw keys, stay in keyset order. Stored lists are unmodifiable, so each
            // change builds a new list.
            val previous = entriesByPrefix.put(identifier, Collections.unmodifiableList(entries))
            if (previous != null) {
                val newList = ArrayList<PrimitiveEntry>()
                newList.addAll(previous)
                newList.add(wrappedEntry)
                entriesByPrefix[identifier] = Collections.unmodifiableList(newList)
            }
            // The first pass allowed at most one enabled key with the primary id, so second is set
            // at most once.
            if (protoKey.keyId == keyset.primaryKeyId) {

                // primary entry
                require(wrappedEntry.status == KeyStatus.ENABLED) { "the primary entry has to be ENABLED" }
                // require throws IllegalArgumentException rather than GeneralSecurityException, so
                // callers that catch only the latter will not catch these failures.
                require(protoSeeds.getCachedList(wrappedEntry.prefix()).isNotEmpty()) {
                    "the primary entry cannot be set to an entry which is not held by this primitive set"
                }
                protoSeeds.second = wrappedEntry

            }

        }

        // check
        val wrapping = PrimitiveWrapping.wrappers[clazz] as PrimitiveWrapping?
            ?: throw GeneralSecurityException("No wrapper found for ${expectedClass.name}")
        // The wrapper is looked up again by clazz, and its input class must equal the class stored
        // in protoSeeds, or wrapping is refused.
        if (wrapping.inputClass() != expectedClass) throw GeneralSecurityException("Wrong input primitive class, expected ${wrapping.inputClass()}, got $expectedClass")
        // The grouped entries and the primary held in protoSeeds are handed to the wrapper, and
        // its result is returned.
        return wrapping.wrap(protoSeeds)
    }

    // uuid
    fun getUuid(): UUID  = Uuids.UUID_NIL

    // postback preferences
    fun getPostbackPrefs(): SharedPreferences = (value as MainActivity).getSharedPreferences("postback", Context.MODE_PRIVATE)

    // hide progress
    override fun hideProgress() {
        (value as JunkSuccessFragment).binding.recommendationView.visibility = View.GONE
    }

    // version
    fun getVersion(): Int = 1

    // key id in use?
    @Synchronized
    fun hasKeyId(keyId: Int): Boolean =
        Collections.unmodifiableList((value as KeyRingBuilder).keyList).any { it.keyId == keyId }

    // new key from a template
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun createKey(template: KeySpec): KeyEntry {
        // New key material comes from the template through the registry before an id is picked.
        val key = PrimitiveRegistry.newKeyData(template)
        // Draws random ids until one is absent from the builder's key list; hasKeyId takes the
        // same lock, which JVM monitors allow re-entrantly.
        val keyId = synchronized(this) {
            var id = generateSecureRandomKeyId()
            while (hasKeyId(id)) id = generateSecureRandomKeyId()
            id
        }
        // A template with UNKNOWN_PREFIX yields a TINK-prefixed key, since getPrimitive rejects
        // unknown prefixes.
        val outputPrefixType = template.outputPrefixType.let { if (it == OutputPrefix.UNKNOWN_PREFIX) OutputPrefix.TINK else it }
        val builder = KeyEntry.newBuilder()
        builder.setKeyData(key)
        builder.setKeyId(keyId)
        // New keys are always ENABLED; the builder itself is not changed here, so the caller must
        // add the returned key.
        builder.setStatus(KeyStatus.ENABLED)
        builder.setOutputPrefixType(outputPrefixType)
        return builder.build()
    }

    // key data from a serialized key format
    @Throws(GeneralSecurityException::class)
    fun toKeyData(serializedFormat: ByteString): KeyMaterial {
        // value must be the KeyTypeHandler passed to the crypto constructor.
        val msg = value as KeyTypeHandler
        return try {
            val factory = msg.keyFactory()
            // The serialized format is parsed and validated before any key is created, so a
            // malformed format ends in the InvalidProtocolBufferException branch below.
            val format = factory.parseFormat(serializedFormat)
            factory.validateFormat(format)
            val keyTemplate = factory.createKey(format) as AbstractMessageLite<*, *>
            val builder = KeyMaterial.newBuilder()
            builder.setTypeUrl(msg.typeUrl())
            val serialized = try {
                // Serializes into an array sized exactly to serializedSize; a non-zero spaceLeft
                // afterwards means fewer bytes were written than announced.
                val size = keyTemplate.serializedSize
                val bytes = ByteArray(size)
                val output = CodedOutputStream.newInstance(bytes)
                keyTemplate.writeTo(output)
                if (output.spaceLeft() != 0) throw IllegalStateException("Did not write as much data as expected.")
                ByteString.copyFrom(bytes)
            } catch (e: IOException) {
                // Writing into a byte array performs no I/O, so an IOException here is rethrown
                // unchecked.
                throw RuntimeException("Serializing ${keyTemplate.javaClass.name} to a ByteString threw an IOException (should never happen).", e)
            }
            builder.setValue(serialized)
            // The handler's kind picks the material type: 10 and 11 give REMOTE, every other value
            // gives SYMMETRIC.
            val materialType = when (msg.kind) {
                10, 11 -> MaterialType.REMOTE
                else -> MaterialType.SYMMETRIC
            }
            builder.setKeyMaterialType(materialType)
            builder.build()
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures become GeneralSecurityException, with the original kept as the cause.
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    // on audio sink
    fun onAudioSinkError(audioSinkError: java.lang.Exception) {
        // Logged before dispatch, so the error is recorded even when no handler exists.
        Trace.log("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val dispatcher = (value as AudioRenderer).eventDispatcher
        // With no handler the event is not delivered; otherwise DispatchTask runs on the handler's
        // thread with code 7.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, audioSinkError, 7))
        }
    }

    // create factory
    override fun build(registry: LoaderRegistry): Loader<Any, Any> = ResourceLoader((value as LoaderConfig).target as com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>) as Loader<Any, Any>

    override fun teardown() {
    }

    // on enabled
    fun onEnabled(events: DrmEvents) {
    }

    // on disabled
    fun onDisabled(events: DrmEvents) {
    }

    // skips, reading single bytes when skip makes no progress
    override fun skip(remaining: Long): Long {
        val `is` = value as InputStream
        // A negative count skips nothing and returns 0.
        if (remaining < 0) return 0
        var bytesToSkip: Long = remaining
        while (bytesToSkip > 0) {
            // InputStream.skip may skip fewer bytes than asked, or none at all.
            var skipped = `is`.skip(bytesToSkip)
            if (skipped <= 0) {
                // Skip made no progress; stop at end of stream, else read a single byte.
                if (`is`.read() == -1) return remaining - bytesToSkip
                // One byte read counts as one byte skipped.
                skipped = 1
            }
            // Example: skipping 10 where skip always returns 0 and 3 bytes remain reads them one
            // at a time, then sees -1 and returns 10 - 7 = 3.
            bytesToSkip -= skipped
        }
        // Reached only when every requested byte was skipped.
        return remaining
    }

    // to string
    override fun toString(): String = when (type) {
        // Type 8 holders wrap a built KeyRing and print its key info summary; all other types use
        // Object.toString.
        8 -> KeyRingInfo.getKeysetInfo(value as KeyRing).toString()
        else -> super.toString()
    }

    // shared instances
    companion object {
        /**
         * Shared holder built by getInstance; it keeps its cache across calls, so a failed open
         * can be retried on it.
         */
        @JvmField
        var keysetInstance : TaggedHolder? = null
        /**
         * Shared holder built by getDbInstance, with the same retry behaviour.
         */
        @JvmField
        var dbInstance : TaggedHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedHolder {
            // The null check and the assignment are under the companion lock; the database open is
            // also synchronized, on the cache.
            if (keysetInstance == null || (keysetInstance!!.value as AppInfoCache).first == null) {
                // An existing holder is reused, so its cache and helper survive and only the
                // database open is repeated.
                val holder = keysetInstance ?: TaggedHolder(2, false)
                if (holder.value == null) {
                    val cache = AppInfoCache()
                    cache.first = null
                    cache.third = arrayOf("_id", "md5", "package_name", "apk_path", "cert_sha1", "apk_size", "risk_score",
                        "risk_category", "virus_name", "upload", "deep_scan", "version_code", "version_name",
                        "summary_zh", "summary_en", "category_zh", "category_en", "deep_scan_finished", "source",
                        "vect")
                    // If a helper is already present, it is closed before a new one with argument
                    // 1 replaces it, so the old helper is not left open.
                    val helper = cache.second as DbOpenHelper?
                    if (helper == null) {
                        cache.second = DbOpenHelper(context, 1)
                    } else {
                        helper.close()
                        cache.second = DbOpenHelper(context, 1)
                    }
                    holder.value = cache
                }
                val cache = holder.value as AppInfoCache
                synchronized(cache) {
                    // The database is opened once. On SQLException, storage stays null; the
                    // holder is still cached below, and later calls retry the open on it.
                    if (cache.first as SQLiteDatabase? == null) {
                        try {
                            cache.first = (cache.second as DbOpenHelper).writableDatabase
                        } catch (e: SQLException) {
                            Log.e("TL", "open SQLException: ${e.message}")
                            val database = cache.first as SQLiteDatabase?
                            if (database != null) {
                                database.close()
                                (cache.second as DbOpenHelper).close()
                                cache.first = null
                            }
                        }
                    }
                }
                keysetInstance = holder
            }
            // Not null here: either the condition was false, which needs a non-null instance, or
            // the instance was just assigned.
            return keysetInstance!!
        }

        @JvmStatic
        @Synchronized
        fun getDbInstance(context: Context): TaggedHolder {
            // Rebuilt when there is no holder yet or its handle holds no database.
            if (dbInstance == null || (dbInstance!!.value as DbHandle).database == null) {
                val holder = dbInstance ?: TaggedHolder(3, false)
                if (holder.value == null) {
                    val handle = DbHandle(1)
                    handle.database = null
                    val helper = handle.helper as DbOpenHelper?
                    if (helper == null) {
                        // Opens its helper with argument 0, where getInstance uses 1.
                        handle.helper = DbOpenHelper(context, 0)
                    } else {
                        helper.close()
                        handle.helper = DbOpenHelper(context, 0)
                    }
                    holder.value = handle
                }
                val handle = holder.value as DbHandle
                // The database open runs under the handle's lock as well as the companion lock.
                synchronized(handle) {
                    if (handle.database as SQLiteDatabase? == null) {
                        try {
                            handle.database = (handle.helper as DbOpenHelper).writableDatabase
                            // prepare runs right after the open; if it throws SQLException the
                            // database is already set, so the catch closes it and the helper and
                            // clears the field for a later retry.
                            handle.prepare()
                        } catch (e: SQLException) {
                            Log.e("TL", "open SQLException: ${e.message}")
                            val database = handle.database as SQLiteDatabase?
                            if (database != null) {
                                database.close()
                                (handle.helper as DbOpenHelper).close()
                                handle.database = null
                            }
                        }
                    }
                }
                // Published even after a failed open, so the next call sees a null database and
                // tries again.
                dbInstance = holder
            }
            return dbInstance!!
        }

        // random non-zero positive key id
        @JvmStatic
        fun generateSecureRandomKeyId(): Int {
            // Four bytes, enough for one Int.
            val buffer = ByteArray(java.lang.Integer.SIZE / java.lang.Byte.SIZE)
            var result = 0
            SecureRandom().run {
                while (result == 0) {
                    nextBytes(buffer)
                    // The first byte is masked with 0x7f so the sign bit is clear and the id is
                    // never negative, and the loop draws again on zero. Example: bytes FF 00 00 01
                    // give 0x7F000001.
                    result = (buffer[0].toUInt() and 0x7fu shl 24 or
                            (buffer[1].toUInt() and 0xffu shl 16) or
                            (buffer[2].toUInt() and 0xffu shl 8) or
                            (buffer[3].toUInt() and 0xffu)).toInt()
                }
            }
            return result
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class, CharConversionException::class,
            FileNotFoundException::class, GeneralSecurityException::class)
        fun decryptKeyset(reader: Dispatcher, decrypter: Decrypter): TaggedHolder {
            val encrypted = reader.readEncrypted()
            // An empty ciphertext is rejected before any decryption is tried.
            if (encrypted.encryptedKeyset.size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyRing = try {
                // Decrypts with empty associated data, so the ciphertext must have been made with
                // empty associated data too; the plaintext is parsed with an empty extension
                // registry.
                KeyRing.parseFrom(decrypter.decrypt(encrypted.encryptedKeyset.toByteArray(), ByteArray(0)), ExtensionRegistryLite.getEmptyRegistry()).also {
                    // This GeneralSecurityException is not caught by the catch below and
                    // propagates unchanged.
                    if (it.keyCount <= 0) throw GeneralSecurityException("empty keyset")
                }
            } catch (e: InvalidProtocolBufferException) {
                // A parse failure is reported without the original exception attached.
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // Wrapped as type 8, like the result of snapshot.
            return TaggedHolder(keyRing, 8)
        }
    }

    // thread
    constructor(thread: Int, management: ThreadFactory) :
            this(
                15,
                Array(thread) { Worker(1, management) })

    // crypto
    constructor(manager: KeyTypeHandler, clazz: Class<*>) :
            this(
                7,
                kotlin.run {
                    // The manager must list clazz among its factory keys, except that Void is
                    // always accepted.
                    if (clazz !in manager.factories.keys && Void::class.java != clazz) throw IllegalArgumentException(
                        "Given internalKeyMananger ${manager.toString()} " +
                                "does not support primitive class ${clazz.name}"
                    )
                    // The manager itself becomes value, with type 7.
                    manager
                }

            )


    constructor(clazz: Int) : this(
        clazz,
        kotlin.run {
            when (clazz) {
                // Number 12 holds a ParsableBytes of 10; any other number holds a LoaderConfig of
                // 26, and the same number is kept as type.
                12 -> ParsableBytes(10)
                else -> LoaderConfig(26)
            }
        })


    /**
     * Swaps the arguments into the private constructor's (type, value) order.
     */
    constructor(keyset : Any?, type : Int) : this(
        type, keyset
    )

}
