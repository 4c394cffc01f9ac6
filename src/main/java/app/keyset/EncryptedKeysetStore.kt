package app.keyset

import app.data.queries.r_2

import android.content.Context
import android.content.SharedPreferences

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.j_2
import com.google.crypto.tink.shaded.protobuf.x_2
import com.moloco.sdk.acm.k_2

import e6.c1_2
import e6.e1_2
import e6.f1
import e6.p0_2
import e6.y0_2

import g6.o_2
import g6.u_2

import app.net.b0_2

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

import qd.h0_2

import kotlinx.coroutines.CoroutineScope as e0_2

import r5.r0_2
import r5.u0_2
import r5.v0_2
import r5.y1_2

import t3.b2
import t3.d0_2
import t3.d2_2
import t3.p1_2

import u4.w

import app.data.a0_2

import x5.d
import x5.m_2

import app.sync.f
import app.sync.g_2

class EncryptedKeysetStore() : u_2 {
    constructor(
        keysetStore: com.moloco.sdk.acm.eventprocessing.c_2,
        config: k_2,
        coroutineScope: e0_2,
    ) : this() {
        val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        this.keysetStore = keysetStore
        this.preferences = config
        this.scheduler = service
        this.mac = coroutineScope
        this.mutex = g_2.a()
    }

    constructor(i: Int) : this()

    @JvmField
    var keysetStore: Any? = null

    @JvmField
    var preferences: Any? = null

    @JvmField
    var scheduler: Any? = null

    @JvmField
    var mac: Any? = null

    @JvmField
    var future: Any? = null

    @JvmField
    var mutex: Any? = null

    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun c(input: ByteBuffer, associatedData: ByteArray) {
        if (input.remaining() != (mutex as g6.a_2).e()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }

        if (input.get().toInt() != (mutex as g6.a_2).e()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }

        this.future = ByteArray(7)

        val salt = ByteArray((mutex as g6.a_2).a)
        input[salt]

        val noncePrefix = this.future as ByteArray

        input[noncePrefix]

        val rawExpanded =
            a.a_2.k(
                (mutex as g6.a_2).f,
                (mutex as g6.a_2).g,
                salt,
                associatedData,
                (mutex as g6.a_2).a + 32,
            )

        // the first part of the derived bytes is the AES key, the following 32 bytes the MAC key
        this.keysetStore = SecretKeySpec(rawExpanded, 0, (mutex as g6.a_2).a, "AES")
        this.preferences =
            SecretKeySpec(
                rawExpanded,
                (mutex as g6.a_2).a,
                32,
                (mutex as g6.a_2).b,
            )

        this.scheduler = o_2.e.a("AES/CTR/NoPadding") as Cipher

        this.mac = o_2.f.a((mutex as g6.a_2).b) as Mac
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun d(
        input: ByteBuffer,
        segmentNumber: Int,
        lastSegment: Boolean,
        output: ByteBuffer,
    ) {
        val start = input.position()
        val nonce = g6.a_2.i(mutex as g6.a_2, this.future as ByteArray, segmentNumber, lastSegment)

        // The last tag size bytes have to be the tag.
        if (input.remaining() < (mutex as g6.a_2).c) {
            throw GeneralSecurityException("Ciphertext too short")
        }

        // Check TAG
        val tagPos = start + input.remaining() - (mutex as g6.a_2).c
        val ct = input.duplicate()
        ct.limit(tagPos)
        val tag = input.duplicate()
        tag.position(tagPos)

        // Create a MAC for the segment, calculate the tag and check that it matches
        (mac as Mac).init(preferences as SecretKeySpec)
        (mac as Mac).update(nonce)
        (mac as Mac).update(ct)
        val computedTag = Arrays.copyOf((mac as Mac).doFinal(), (mutex as g6.a_2).c)

        val inputTag = ByteArray((mutex as g6.a_2).c)
        tag[inputTag]

        if (!v5.w.p(inputTag, computedTag)) {
            throw GeneralSecurityException("Tag mismatch")
        }

        // Decrypt the segment
        input.limit(tagPos)
        (scheduler as Cipher).init(Cipher.ENCRYPT_MODE, keysetStore as SecretKeySpec, IvParameterSpec(nonce))
        (scheduler as Cipher).doFinal(input, output)
    }

    companion object {
        @JvmStatic
        fun matchesPeriod(
            mediaPeriodInfoHolder: w,
            holder: Any?,
            windowAndAdIndicesInReportedMultiPeriodWindow: Boolean,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            timelineUnreportAd: Int,
        ): Boolean {
            val i1 = mediaPeriodInfoHolder.a
            val i2 = mediaPeriodInfoHolder.b
            return if (!i1.equals(holder)) {
                false
            } else if (windowAndAdIndicesInReportedMultiPeriodWindow) {
                i2 == adGroupIndex && mediaPeriodInfoHolder.c == adIndexInAdGroup
            } else {
                i2 == -1 && mediaPeriodInfoHolder.e == timelineUnreportAd
            }
        }

        @JvmStatic
        fun findBestMatch(
            player: p1_2,
            periodQueue: r0_2,
            oldFrontPeriod: w?,
            window: b2,
        ): w? {
            val player = player as d0_2
            val timeline = player.L()
            player.n0()
            val periodIndex =
                if (player.k0.a.p()) {
                    0
                } else {
                    player.k0.a.b(player.k0.b.a)
                }
            val periodUid =
                if (timeline.p()) {
                    null
                } else {
                    timeline.l(periodIndex)
                }
            val newMediaPeriodSequenceNumber =
                if (player.U() || timeline.p()) {
                    -1
                } else {
                    timeline
                        .f(periodIndex, window, false)
                        .b(b0_2.y(player.J()) - window.e)
                }
            for (i in 0..<periodQueue.size) {
                val mediaPeriodInfo = periodQueue[i] as w
                if (matchesPeriod(
                        mediaPeriodInfo,
                        periodUid,
                        player.U(),
                        player.G(),
                        player.H(),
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
                        player.U(),
                        player.G(),
                        player.H(),
                        newMediaPeriodSequenceNumber,
                    )
                ) {
                    return oldFrontPeriod
                }
            }
            return null
        }
    }

    fun updateCandidates(timeline: d2_2) {
        val builder: u0_2 = v0_2.d()

        if ((this.preferences as r0_2).isEmpty()) {
            addCandidate(builder, this.future as w?, timeline)
            if (!com.bumptech.glide.c_2.p(mutex as w?, future as w?)
            ) {
                addCandidate(builder, mutex as w?, timeline)
            }
            if (!com.bumptech.glide.c_2.p(mac as w?, future as w?) &&
                !com.bumptech.glide.c_2.p(mac as w?, mutex as w?)
            ) {
                addCandidate(builder, mac as w?, timeline)
            }
        } else {
            for (i in 0..<(this.preferences as r0_2).size) {
                this.addCandidate(builder, (preferences as r0_2)[i] as w?, timeline)
            }
            if (!(preferences as r0_2).contains(mac as w?)) {
                addCandidate(builder, mac as w?, timeline)
            }
        }
        this.scheduler = builder.a()
    }

    fun setKeyUri(keyUri: String) {
        require(keyUri.startsWith("android-keystore://")) { "key URI must start with android-keystore://" }
        this.scheduler = keyUri
    }

    fun initStores(context: Context?, keysetName: String?, storeName: String?) {
        require(context != null) { "need an Android context" }
        require(keysetName != null) { "need a keyset name" }

        this.keysetStore = r_2(context, keysetName, storeName)
        this.preferences = a9.p_2(context, keysetName, storeName)
    }

    fun addCandidate(
        builder: u0_2,
        segmentPinPair: w?,
        s: d2_2
    ) {
        if (segmentPinPair != null) {
            if (s.b(segmentPinPair.a) != -1) {
                builder.b(segmentPinPair, s)
                return
            }
            val cached = (scheduler as y1_2).get(segmentPinPair) as d2_2?
            if (cached != null) {
                builder.b(segmentPinPair, cached)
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
        handle.b = mutex as a0_2
        return handle
    }

    /**
     * Reads the stored keyset, or generates and stores a new one when none exists.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun readOrCreateKeyset(): a0_2 {
        try {
            // try to read an encrypted keyset from the store
            if (mac as b_2? != null) {
                try {
                    val f1 = a0_2.t(
                        keysetStore as r_2,
                        mac as b_2,
                    ).b as f1

                    val builder = f1.f(5) as x_2
                    builder.c()
                    x_2.d(builder.b, f1)
                    val keysetBuilder = builder as c1_2
                    return a0_2(keysetBuilder, 9)
                } catch (ex: InvalidProtocolBufferException) {
                    // maybe the keyset is stored in cleartext
                } catch (ex: GeneralSecurityException) {
                }
            }

            // fall back to reading a cleartext keyset
            val keysetProto = f1.t((keysetStore as r_2).L(), com.google.crypto.tink.shaded.protobuf.r_2.a())
            if (keysetProto.p() > 0) {
                val builder = keysetProto.f(5) as x_2
                builder.c()
                x_2.d(builder.b, keysetProto)
                val keysetBuilder = builder as c1_2
                return a0_2(keysetBuilder, 9)
            } else {
                throw GeneralSecurityException("empty keyset")
            }
        } catch (e: FileNotFoundException) {
            // generate a new keyset from the template
            if (future as d? == null) {
                throw GeneralSecurityException("cannot read or generate keyset")
            }

            val keysetBuilder: x_2 = f1.s()
            val handle = a0_2(keysetBuilder, 9)
            val template = future as d
            synchronized(handle) {
                val templateProto = template.a
                synchronized(handle) {
                    val key: e1_2 = handle.p(templateProto)
                    keysetBuilder.c()
                    f1.n(keysetBuilder.b as f1, key)
                }
            }
            val keysetPrimaryId = m_2.a(handle.i().b as f1).o().q()

            synchronized(handle) {
                var found = false
                for (i in 0..<((handle.b as c1_2).b as f1).p()) {
                    val key: e1_2 = ((handle.b as c1_2).b as f1).o(i)
                    if (key.r() == keysetPrimaryId) {
                        if (key.t() == y0_2.ENABLED) {
                            found = true
                            val primaryBuilder = handle.b as c1_2
                            primaryBuilder.c()
                            f1.m(primaryBuilder.b as f1, keysetPrimaryId)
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

            if (mac as b_2? != null) {
                // save keyset to preferences, encrypted with master key
                val keysetHandle = handle.i()
                val prefs = preferences as a9.p_2
                val masterKey = mac as b_2
                val keyset = keysetHandle.b as f1

                val encrypted = masterKey.a(keyset.c(), ByteArray(0))

                // check that the encrypted keyset decrypts back to the same keyset
                try {
                    val decrypted = f1.t(masterKey.b(encrypted, ByteArray(0)), com.google.crypto.tink.shaded.protobuf.r_2.a())
                    if (decrypted != keyset) {
                        throw GeneralSecurityException("cannot encrypt keyset")
                    }
                } catch (ex: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("invalid keyset, corrupted key material")
                }

                // store encrypted keyset to preferences
                val builder = p0_2.p()
                val encryptedBytes = j_2.f(encrypted, 0, encrypted.size)
                builder.c()
                p0_2.m(builder.b as p0_2, encryptedBytes)
                val keysetInfo = m_2.a(keyset)
                builder.c()
                p0_2.n(builder.b as p0_2, keysetInfo)
                val encryptedKeyset = builder.a() as p0_2

                val value: String = h0_2.r(encryptedKeyset.c())
                if (!(prefs.b as SharedPreferences.Editor)
                        .putString(prefs.c as String, value)
                        .commit()
                ) {
                    throw IOException("Failed to write to SharedPreferences")
                }
            } else {
                // save cleartext keyset to preferences
                val keysetHandle = handle.i()
                val prefs = preferences as a9.p_2
                val keyset = keysetHandle.b as f1

                val value: String = h0_2.r(keyset.c())
                if (!(prefs.b as SharedPreferences.Editor)
                        .putString(prefs.c as String, value)
                        .commit()
                ) {
                    throw IOException("Failed to write to SharedPreferences")
                }
            }
            return handle
        }
    }

    suspend fun rescheduleSuspend() {
        val lock = mutex as f
        lock.lock(null)
        try {
            (future as ScheduledFuture<*>?)?.cancel(false)
            scheduleRefresh()
        } finally {
            lock.unlock(null)
        }
    }

    fun scheduleRefresh() {
        if (future == null || (future as ScheduledFuture<*>).isCancelled) {
            val r = androidx.biometric.b_2(this, 25)
            val interval = (preferences as k_2).c
            future =
                (scheduler as ScheduledExecutorService).scheduleWithFixedDelay(
                    r,
                    interval,
                    interval,
                    TimeUnit.SECONDS,
                )
        }
    }

    suspend fun refreshSuspend() {
        val lock = mutex as f
        lock.lock(null)
        try {
            scheduleRefresh()
        } finally {
            lock.unlock(null)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun getOrCreateMasterKey(): b_2? {
        val keysFactory = c_2()
        val bothUsesExist = keysFactory.c(this.scheduler as String)
        if (!bothUsesExist) {
            try {
                c_2.a(this.scheduler as String)
            } catch (ex: GeneralSecurityException) {
                return null
            } catch (ex: ProviderException) {
                return null
            }
        }
        try {
            return keysFactory.b(this.scheduler as String)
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
