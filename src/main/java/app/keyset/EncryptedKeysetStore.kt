// the streaming decrypter is a copy of Tink's, reading AesCtrHmacStreaming's private members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.keyset

import com.google.crypto.tink.integration.android.SharedPrefKeysetReader
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import com.google.crypto.tink.Aead

import android.content.Context
import android.content.SharedPreferences

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.moloco.sdk.acm.k_2

import com.google.crypto.tink.proto.Keyset.Key
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.EncryptedKeyset
import com.google.crypto.tink.proto.KeyStatusType

import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.subtle.StreamSegmentDecrypter
import com.google.crypto.tink.subtle.AesCtrHmacStreaming

import androidx.media3.common.util.Util as b0_2

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import com.google.crypto.tink.subtle.Hex

import kotlinx.coroutines.CoroutineScope

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

import androidx.media3.common.Timeline.Period
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.common.Timeline
import androidx.media3.common.Player

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

import app.data.TaggedHolder

import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.Util as m_2

import kotlinx.coroutines.sync.Mutex

/**
 * Combines several roles whose untyped fields are cast to what each role needs, so each field must
 * hold the right type before a method that reads it runs. As a streaming segment decrypter, mutex
 * holds an AesCtrHmacStreaming, init derives the segment keys from the header, and only then can
 * decryptSegment check each segment's tag and decrypt it. For keysets, setKeyUri, initStores and a
 * KeyTemplate in future must be in place before readHandle fetches the master key and reads or
 * creates the keyset. The companion matches media periods, updateCandidates maps periods to
 * timelines, and the scheduling methods rearm a repeating task under a Mutex.
 */
class EncryptedKeysetStore() : StreamSegmentDecrypter {
    /**
     * Scheduling setup: the single-thread executor runs the task from scheduleRefresh, preferences
     * keeps the config that supplies its interval, mac keeps the coroutine scope, and mutex holds
     * the Mutex that the suspend methods lock.
     */
    constructor(
        keysetStore: com.moloco.sdk.acm.eventprocessing.c_2,
        config: k_2,
        coroutineScope: CoroutineScope,
    ) : this() {
        val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        this.keysetStore = keysetStore
        this.preferences = config
        this.scheduler = service
        this.mac = coroutineScope
        this.mutex = Mutex()
    }

    /**
     * Leaves every field null and ignores i, so callers must fill in the fields for the role they
     * use.
     */
    constructor(i: Int) : this()

    /**
     * Holds the AES segment key after init, the SharedPrefKeysetReader after initStores, or the
     * store passed to the scheduling constructor.
     */
    @JvmField
    var keysetStore: Any? = null

    /**
     * Holds the MAC key after init, the SharedPrefKeysetWriter after initStores, the config in the
     * scheduling role, or the list of period ids that updateCandidates reads.
     */
    @JvmField
    var preferences: Any? = null

    /**
     * Holds the Cipher after init, the executor, the master-key URI, or the period-to-timeline map
     * from updateCandidates, which addCandidate reads as its cache.
     */
    @JvmField
    var scheduler: Any? = null

    /**
     * Holds the Mac after init, the coroutine scope, the master Aead (null means keysets are
     * stored in cleartext), or an extra period id for updateCandidates.
     */
    @JvmField
    var mac: Any? = null

    /**
     * Holds the 7-byte nonce prefix after init, the pending ScheduledFuture, the KeyTemplate for
     * new keysets, or a period id.
     */
    @JvmField
    var future: Any? = null

    /**
     * Must hold the AesCtrHmacStreaming before init; otherwise it holds the Mutex, the keyset
     * holder set by readHandle, or a period id.
     */
    @JvmField
    var mutex: Any? = null

    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun init(input: ByteBuffer, associatedData: ByteArray) {
        // The whole buffer must be exactly the header, and its first byte must repeat the header
        // length; the rest is read as the salt (keySizeInBytes bytes) and then the 7-byte nonce
        // prefix.
        if (input.remaining() != (mutex as AesCtrHmacStreaming).getHeaderLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }

        if (input.get().toInt() != (mutex as AesCtrHmacStreaming).getHeaderLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }

        this.future = ByteArray(7)

        val salt = ByteArray((mutex as AesCtrHmacStreaming).keySizeInBytes)
        input[salt]

        val noncePrefix = this.future as ByteArray

        input[noncePrefix]

        // HKDF over the primitive's input key material, with the header salt and associatedData as
        // info, yields keySizeInBytes + 32 bytes; with a 16-byte key that is 48 bytes, bytes 0 to
        // 15 for AES and 16 to 47 for the MAC. A different salt or associatedData changes both
        // keys.
        val rawExpanded =
            com.google.crypto.tink.subtle.Hkdf.computeHkdf(
                (mutex as AesCtrHmacStreaming).hkdfAlgo,
                (mutex as AesCtrHmacStreaming).ikm,
                salt,
                associatedData,
                (mutex as AesCtrHmacStreaming).keySizeInBytes + 32,
            )

        // the first part of the derived bytes is the AES key, the following 32 bytes the MAC key
        this.keysetStore = SecretKeySpec(rawExpanded, 0, (mutex as AesCtrHmacStreaming).keySizeInBytes, "AES")
        this.preferences =
            SecretKeySpec(
                rawExpanded,
                (mutex as AesCtrHmacStreaming).keySizeInBytes,
                32,
                (mutex as AesCtrHmacStreaming).tagAlgo,
            )

        // The Cipher and Mac are created once here and reused for every segment, which is why
        // decryptSegment is synchronized along with init.
        this.scheduler = EngineFactory.CIPHER.getInstance("AES/CTR/NoPadding") as Cipher

        this.mac = EngineFactory.MAC.getInstance((mutex as AesCtrHmacStreaming).tagAlgo) as Mac
    }

    /**
     * Authenticates before decrypting, so no plaintext is written unless the segment's tag
     * matches. The nonce comes from the prefix saved by init, the segment number and the
     * last-segment flag, so the same bytes fail if they are given with the wrong number or flag.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(
        input: ByteBuffer,
        segmentNumber: Int,
        lastSegment: Boolean,
        output: ByteBuffer,
    ) {
        val start = input.position()
        val nonce = (mutex as AesCtrHmacStreaming).nonceForSegment(this.future as ByteArray, segmentNumber.toLong(), lastSegment)

        // The last tag size bytes have to be the tag.
        if (input.remaining() < (mutex as AesCtrHmacStreaming).tagSizeInBytes) {
            throw GeneralSecurityException("Ciphertext too short")
        }

        // Check TAG
        val tagPos = start + input.remaining() - (mutex as AesCtrHmacStreaming).tagSizeInBytes
        val ct = input.duplicate()
        ct.limit(tagPos)
        val tag = input.duplicate()
        tag.position(tagPos)

        // Create a MAC for the segment, calculate the tag and check that it matches
        (mac as Mac).init(preferences as SecretKeySpec)
        (mac as Mac).update(nonce)
        (mac as Mac).update(ct)
        // The MAC covers the nonce and then the ciphertext, and its output is cut to
        // tagSizeInBytes before comparison.
        val computedTag = Arrays.copyOf((mac as Mac).doFinal(), (mutex as AesCtrHmacStreaming).tagSizeInBytes)

        val inputTag = ByteArray((mutex as AesCtrHmacStreaming).tagSizeInBytes)
        tag[inputTag]

        // A mismatch throws before input's limit is changed. After the check, the limit moves to
        // tagPos so the cipher consumes only ciphertext, and because CTR applies the same
        // keystream in both directions, ENCRYPT_MODE yields the plaintext.
        if (!com.google.crypto.tink.subtle.Bytes.equal(inputTag, computedTag)) {
            throw GeneralSecurityException("Tag mismatch")
        }

        // Decrypt the segment
        input.limit(tagPos)
        (scheduler as Cipher).init(Cipher.ENCRYPT_MODE, keysetStore as SecretKeySpec, IvParameterSpec(nonce))
        (scheduler as Cipher).doFinal(input, output)
    }

    companion object {
        /**
         * True only for an id with the same period uid. While an ad plays, its ad group and ad
         * index must match; otherwise it must be a non-ad id (ad group -1) whose next ad group
         * equals timelineUnreportAd. Example: during content with next ad group 2, only ids with
         * adGroupIndex -1 and nextAdGroupIndex 2 match.
         */
        @JvmStatic
        fun matchesPeriod(
            mediaPeriodInfoHolder: MediaPeriodId,
            holder: Any?,
            windowAndAdIndicesInReportedMultiPeriodWindow: Boolean,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            timelineUnreportAd: Int,
        ): Boolean {
            val i1 = mediaPeriodInfoHolder.periodUid
            val i2 = mediaPeriodInfoHolder.adGroupIndex
            return if (!i1.equals(holder)) {
                false
            } else if (windowAndAdIndicesInReportedMultiPeriodWindow) {
                i2 == adGroupIndex && mediaPeriodInfoHolder.adIndexInAdGroup == adIndexInAdGroup
            } else {
                i2 == -1 && mediaPeriodInfoHolder.nextAdGroupIndex == timelineUnreportAd
            }
        }

        /**
         * Finds the queued period id that matches the player's current period and ad state, or
         * returns null.
         */
        @JvmStatic
        fun findBestMatch(
            player: Player,
            periodQueue: ImmutableList<*>,
            oldFrontPeriod: MediaPeriodId?,
            window: Period,
        ): MediaPeriodId? {
            val player = player as ExoPlayerImpl
            val timeline = player.getCurrentTimeline()
            player.verifyApplicationThread()
            val periodIndex =
                if (player.playbackInfo.timeline.isEmpty()) {
                    0
                } else {
                    player.playbackInfo.timeline.getIndexOfPeriod(player.playbackInfo.periodId.periodUid)
                }
            val periodUid =
                if (timeline.isEmpty()) {
                    null
                } else {
                    timeline.getUidOfPeriod(periodIndex)
                }
            // This is the ad group after the current position within the period, or -1 while an ad
            // plays or the timeline is empty; for example, 3000 ms becomes 3,000,000 µs minus the
            // period's offset in its window.
            val newMediaPeriodSequenceNumber =
                if (player.isPlayingAd() || timeline.isEmpty()) {
                    -1
                } else {
                    timeline
                        .getPeriod(periodIndex, window, false)
                        .getAdGroupIndexAfterPositionUs(b0_2.msToUs(player.getCurrentPosition()) - window.getPositionInWindowUs())
                }
            // The first match in queue order wins.
            for (i in 0..<periodQueue.size) {
                val mediaPeriodInfo = periodQueue[i] as MediaPeriodId
                if (matchesPeriod(
                        mediaPeriodInfo,
                        periodUid,
                        player.isPlayingAd(),
                        player.getCurrentAdGroupIndex(),
                        player.getCurrentAdIndexInAdGroup(),
                        newMediaPeriodSequenceNumber,
                    )
                ) {
                    return mediaPeriodInfo
                }
            }
            if (periodQueue.isEmpty() && oldFrontPeriod != null) {
                // If the queue is empty, fall back to the previous front period.
                if (matchesPeriod(
                        oldFrontPeriod,
                        periodUid,
                        player.isPlayingAd(),
                        player.getCurrentAdGroupIndex(),
                        player.getCurrentAdIndexInAdGroup(),
                        newMediaPeriodSequenceNumber,
                    )
                ) {
                    return oldFrontPeriod
                }
            }
            return null
        }
    }

    /**
     * Rebuilds the period-to-timeline map stored in scheduler. The equality and contains checks
     * avoid putting one id in twice, because ImmutableMap.Builder.buildOrThrow throws on duplicate
     * keys; duplicates within the list itself would still throw. The previous map in scheduler
     * must already be present, since addCandidate reads it, and it is replaced only after all
     * candidates are added.
     */
    fun updateCandidates(timeline: Timeline) {
        val builder: ImmutableMap.Builder<MediaPeriodId, Timeline> = ImmutableMap.builder<MediaPeriodId, Timeline>()

        // With no listed periods, future, mutex and mac are added in that order, and each is
        // skipped when it is null or equal to an earlier one.
        if ((this.preferences as ImmutableList<*>).isEmpty()) {
            addCandidate(builder, this.future as MediaPeriodId?, timeline)
            if (!com.google.common.base.Objects.equal(mutex as MediaPeriodId?, future as MediaPeriodId?)
            ) {
                addCandidate(builder, mutex as MediaPeriodId?, timeline)
            }
            if (!com.google.common.base.Objects.equal(mac as MediaPeriodId?, future as MediaPeriodId?) &&
                !com.google.common.base.Objects.equal(mac as MediaPeriodId?, mutex as MediaPeriodId?)
            ) {
                addCandidate(builder, mac as MediaPeriodId?, timeline)
            }
        } else {
            for (i in 0..<(this.preferences as ImmutableList<*>).size) {
                this.addCandidate(builder, (preferences as ImmutableList<*>)[i] as MediaPeriodId?, timeline)
            }
            if (!(preferences as ImmutableList<*>).contains(mac as MediaPeriodId?)) {
                addCandidate(builder, mac as MediaPeriodId?, timeline)
            }
        }
        this.scheduler = builder.buildOrThrow()
    }

    fun setKeyUri(keyUri: String) {
        require(keyUri.startsWith("android-keystore://")) { "key URI must start with android-keystore://" }
        this.scheduler = keyUri
    }

    fun initStores(context: Context?, keysetName: String?, storeName: String?) {
        require(context != null) { "need an Android context" }
        require(keysetName != null) { "need a keyset name" }

        // The reader and writer use the same keyset name and store name, so the keyset written
        // after generation is the one read on the next call.
        this.keysetStore = SharedPrefKeysetReader(context, keysetName, storeName)
        this.preferences = com.google.crypto.tink.integration.android.SharedPrefKeysetWriter(context, keysetName, storeName)
    }

    /**
     * A null id adds nothing. An id whose period is in the new timeline maps to that timeline;
     * otherwise the timeline cached for it in the previous map is kept, and with no cached
     * timeline the id is dropped.
     */
    fun addCandidate(
        builder: ImmutableMap.Builder<MediaPeriodId, Timeline>,
        segmentPinPair: MediaPeriodId?,
        s: Timeline
    ) {
        if (segmentPinPair != null) {
            if (s.getIndexOfPeriod(segmentPinPair.periodUid) != -1) {
                builder.put(segmentPinPair, s)
                return
            }
            val cached = (scheduler as ImmutableMap<*, *>).get(segmentPinPair) as Timeline?
            if (cached != null) {
                builder.put(segmentPinPair, cached)
            }
        }
    }

    @Synchronized
    @Throws(IOException::class, GeneralSecurityException::class)
    fun readHandle(): a9.i_2 {
        if (scheduler as String? != null) {
            mac = getOrCreateMasterKey()
        }
        mutex = readOrCreateKeyset()
        val handle = a9.i_2(2, false)
        handle.b = mutex as TaggedHolder
        return handle
    }

    /**
     * Reads the stored keyset, or generates and stores a new one when none exists.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun readOrCreateKeyset(): TaggedHolder {
        // Only a FileNotFoundException from reading the store leads to generating a keyset; an
        // empty stored keyset and other failures are thrown instead.
        try {
            // try to read an encrypted keyset from the store
            if (mac as Aead? != null) {
                try {
                    // A failed decryption or parse is swallowed so that the same stored bytes are
                    // then tried as a cleartext keyset.
                    val keyset = TaggedHolder.decryptKeyset(
                        keysetStore as SharedPrefKeysetReader,
                        mac as Aead,
                    ).value as Keyset

                    val builder = keyset.toBuilder()
                    val keysetBuilder = builder as Keyset.Builder
                    return TaggedHolder(keysetBuilder, 9)
                } catch (ex: InvalidProtocolBufferException) {
                    // maybe the keyset is stored in cleartext
                } catch (ex: GeneralSecurityException) {
                }
            }

            // fall back to reading a cleartext keyset
            val keysetProto = Keyset.parseFrom((keysetStore as SharedPrefKeysetReader).readPref(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry())
            if (keysetProto.keyCount > 0) {
                val builder = keysetProto.toBuilder()
                val keysetBuilder = builder as Keyset.Builder
                return TaggedHolder(keysetBuilder, 9)
            } else {
                throw GeneralSecurityException("empty keyset")
            }
        } catch (e: FileNotFoundException) {
            // generate a new keyset from the template
            if (future as KeyTemplate? == null) {
                throw GeneralSecurityException("cannot read or generate keyset")
            }

            // Generation needs the KeyTemplate in future. One key is created from it, and the
            // first key's id in the keyset info becomes the primary, which must be ENABLED.
            val keysetBuilder: Keyset.Builder = Keyset.newBuilder()
            val handle = TaggedHolder(keysetBuilder, 9)
            val template = future as KeyTemplate
            synchronized(handle) {
                val templateProto = template.proto
                // Nested locks on the same object are reentrant, so this inner block cannot
                // deadlock against the outer one.
                synchronized(handle) {
                    val key: Key = handle.createKey(templateProto)
                    keysetBuilder.addKey(key)
                }
            }
            // With a single key, getKeyInfo(0) is the key just added.
            val keysetPrimaryId = m_2.getKeysetInfo(handle.snapshot().value as Keyset).getKeyInfo(0).keyId

            synchronized(handle) {
                var found = false
                for (i in 0..<(handle.value as Keyset.Builder).keyCount) {
                    val key: Key = (handle.value as Keyset.Builder).getKey(i)
                    if (key.keyId == keysetPrimaryId) {
                        if (key.status == KeyStatusType.ENABLED) {
                            found = true
                            val primaryBuilder = handle.value as Keyset.Builder
                            primaryBuilder.setPrimaryKeyId(keysetPrimaryId)
                        } else {
                            throw GeneralSecurityException("cannot set key as primary because it's not enabled: $keysetPrimaryId")
                        }
                        break
                    }
                }
                if (!found) {
                    throw GeneralSecurityException("key not found: $keysetPrimaryId")
                }
            }

            // An encrypted keyset is stored only after it decrypts back to an equal keyset, so a
            // master key that cannot round-trip fails here instead of leaving unreadable data in
            // the store.
            if (mac as Aead? != null) {
                // save keyset to preferences, encrypted with master key
                val keysetHandle = handle.snapshot()
                val prefs = preferences as com.google.crypto.tink.integration.android.SharedPrefKeysetWriter
                val masterKey = mac as Aead
                val keyset = keysetHandle.value as Keyset

                val encrypted = masterKey.encrypt(keyset.toByteArray(), ByteArray(0))

                // check that the encrypted keyset decrypts back to the same keyset
                try {
                    val decrypted = Keyset.parseFrom(masterKey.decrypt(encrypted, ByteArray(0)), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry())
                    if (decrypted != keyset) {
                        throw GeneralSecurityException("cannot encrypt keyset")
                    }
                } catch (ex: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("invalid keyset, corrupted key material")
                }

                // store encrypted keyset to preferences
                val builder = EncryptedKeyset.newBuilder()
                // The stored form is the hex of an EncryptedKeyset that carries the ciphertext and
                // the keyset's info.
                val encryptedBytes = ByteString.copyFrom(encrypted, 0, encrypted.size)
                builder.setEncryptedKeyset(encryptedBytes)
                val keysetInfo = m_2.getKeysetInfo(keyset)
                builder.setKeysetInfo(keysetInfo)
                val encryptedKeyset = builder.build() as EncryptedKeyset

                val value: String = Hex.encode(encryptedKeyset.toByteArray())
                // commit writes synchronously and reports failure as false, which becomes an
                // IOException.
                if (!(prefs.editor as SharedPreferences.Editor)
                        .putString(prefs.keysetName as String, value)
                        .commit()
                ) {
                    throw IOException("Failed to write to SharedPreferences")
                }
            } else {
                // save cleartext keyset to preferences
                val keysetHandle = handle.snapshot()
                val prefs = preferences as com.google.crypto.tink.integration.android.SharedPrefKeysetWriter
                val keyset = keysetHandle.value as Keyset

                // Without a master key, the keyset is stored as the hex of its cleartext bytes.
                val value: String = Hex.encode(keyset.toByteArray())
                if (!(prefs.editor as SharedPreferences.Editor)
                        .putString(prefs.keysetName as String, value)
                        .commit()
                ) {
                    throw IOException("Failed to write to SharedPreferences")
                }
            }
            // The returned holder wraps the builder rather than the snapshot that was stored.
            return handle
        }
    }

    /**
     * Under the Mutex, cancels any pending refresh without interrupting a running one, so
     * scheduleRefresh sees it as cancelled and schedules a new task; the finally block unlocks
     * even if scheduling throws.
     */
    suspend fun rescheduleSuspend() {
        val lock = mutex as Mutex
        lock.lock(null)
        try {
            (future as ScheduledFuture<*>?)?.cancel(false)
            scheduleRefresh()
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Schedules only when no task exists or the last one was cancelled, so repeated calls keep a
     * single task. The first run comes one interval after scheduling, and later runs come that
     * interval after each run finishes, counted in seconds from the config. It takes no lock
     * itself, so the suspend callers hold the Mutex.
     */
    fun scheduleRefresh() {
        if (future == null || (future as ScheduledFuture<*>).isCancelled) {
            val r = androidx.biometric.b_2(this, 25)
            val interval = (preferences as k_2).c as Long
            future =
                (scheduler as ScheduledExecutorService).scheduleWithFixedDelay(
                    r,
                    interval,
                    interval,
                    TimeUnit.SECONDS,
                )
        }
    }

    /**
     * Unlike rescheduleSuspend, this leaves an active task alone and starts one only if none is
     * pending.
     */
    suspend fun refreshSuspend() {
        val lock = mutex as Mutex
        lock.lock(null)
        try {
            scheduleRefresh()
        } finally {
            lock.unlock(null)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun getOrCreateMasterKey(): Aead? {
        val keysFactory = AndroidKeystoreKmsClient()
        val bothUsesExist = keysFactory.hasKey(this.scheduler as String)
        if (!bothUsesExist) {
            try {
                AndroidKeystoreKmsClient.generateNewAeadKey(this.scheduler as String)
            } catch (ex: GeneralSecurityException) {
                return null
            } catch (ex: ProviderException) {
                return null
            }
        }
        try {
            return keysFactory.getAead(this.scheduler as String)
        } catch (ex: GeneralSecurityException) {
            if (bothUsesExist) {
                throw KeyStoreException("the master key ${this.scheduler as String} exists but is unusable", ex)
            }
            return null
        } catch (ex: ProviderException) {
            if (bothUsesExist) {
                throw KeyStoreException("the master key ${this.scheduler as String} exists but is unusable", ex)
            }
            return null
        }
    }
}
