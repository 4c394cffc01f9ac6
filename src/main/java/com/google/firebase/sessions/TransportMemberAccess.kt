/*
 * Gives this package read and, for some, write access to private or package-private fields of
 * datatransport's CCT backend, its scheduler classes and media3's frame-release and metrics
 * classes through reflection. Each property accessor looks up its field again through field(),
 * which makes it accessible, and then reads or writes it on the receiver. A renamed or removed
 * field surfaces at use as NoSuchFieldException, and a changed field type as a ClassCastException
 * or IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.sessions

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.firebase.encoders.DataEncoder
import java.net.URL

// Datatransport and media3 keep these members private or package-private; the copied upload, frame-timing and metrics steps reach them here.
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * Binary class name: the nested classes are reached by appending "$" and their simple name, not a
 * dot.
 */
private const val CCT = "com.google.android.datatransport.cct.CctTransportBackend"

/**
 * An empty suffix loads the backend itself, while "$HttpRequest" or "$HttpResponse" loads its
 * nested class; Class.forName runs on every accessor call.
 */
private fun cct(suffix: String = "") = Class.forName(CCT + suffix)

/**
 * getInt reads the primitive field directly, so the field must stay an int.
 */
internal val CctTransportBackend.readTimeout: Int get() = field(cct(), "readTimeout").getInt(this)

internal val CctTransportBackend.dataEncoder: DataEncoder get() = field(cct(), "dataEncoder").get(this) as DataEncoder

internal val CctTransportBackend.HttpRequest.url: URL get() = field(cct("\$HttpRequest"), "url").get(this) as URL

/**
 * Null when the request carries no API key, hence the nullable cast.
 */
internal val CctTransportBackend.HttpRequest.apiKey: String? get() = field(cct("\$HttpRequest"), "apiKey").get(this) as String?

internal val CctTransportBackend.HttpRequest.requestBody: BatchedLogRequest
    get() = field(cct("\$HttpRequest"), "requestBody").get(this) as BatchedLogRequest

/** CctTransportBackend.HttpResponse(code, redirectUrl, nextRequestMillis), whose constructor is package-private. */
internal fun CctResponse(code: Int, redirectUrl: URL?, nextRequestMillis: Long): CctTransportBackend.HttpResponse =
    cct("\$HttpResponse")
        .getDeclaredConstructor(Int::class.javaPrimitiveType, URL::class.java, Long::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(code, redirectUrl, nextRequestMillis) as CctTransportBackend.HttpResponse

/**
 * The setter writes the field straight through reflection, so nothing inside the helper checks the
 * new value.
 */
internal var VideoFrameReleaseHelper.vsyncDurationNs: Long
    get() = field(VideoFrameReleaseHelper::class.java, "vsyncDurationNs").getLong(this)
    set(value) = field(VideoFrameReleaseHelper::class.java, "vsyncDurationNs").setLong(this, value)

internal var VideoFrameReleaseHelper.vsyncOffsetNs: Long
    get() = field(VideoFrameReleaseHelper::class.java, "vsyncOffsetNs").getLong(this)
    set(value) = field(VideoFrameReleaseHelper::class.java, "vsyncOffsetNs").setLong(this, value)

/**
 * The returned store is the uploader's own instance, not a copy.
 */
internal val Uploader.clientHealthMetricsStore: ClientHealthMetricsStore
    get() = field(Uploader::class.java, "clientHealthMetricsStore").get(this) as ClientHealthMetricsStore

/**
 * Like scheduler below, this reads a field of the given initializer, not a new object.
 */
internal val WorkInitializer.store: EventStore get() = field(WorkInitializer::class.java, "store").get(this) as EventStore

internal val WorkInitializer.scheduler: WorkScheduler
    get() = field(WorkInitializer::class.java, "scheduler").get(this) as WorkScheduler

/**
 * Writing null through the setter clears any pending error held by the listener.
 */
internal var MediaMetricsListener.pendingPlayerError: PlaybackException?
    get() = field(MediaMetricsListener::class.java, "pendingPlayerError").get(this) as PlaybackException?
    set(value) = field(MediaMetricsListener::class.java, "pendingPlayerError").set(this, value)

/**
 * Like the playedFrames and ioErrorType fields below, this counter is a primitive int field, so it
 * is read and written with getInt and setInt.
 */
internal var MediaMetricsListener.droppedFrames: Int
    get() = field(MediaMetricsListener::class.java, "droppedFrames").getInt(this)
    set(value) = field(MediaMetricsListener::class.java, "droppedFrames").setInt(this, value)

internal var MediaMetricsListener.playedFrames: Int
    get() = field(MediaMetricsListener::class.java, "playedFrames").getInt(this)
    set(value) = field(MediaMetricsListener::class.java, "playedFrames").setInt(this, value)

internal var MediaMetricsListener.ioErrorType: Int
    get() = field(MediaMetricsListener::class.java, "ioErrorType").getInt(this)
    set(value) = field(MediaMetricsListener::class.java, "ioErrorType").setInt(this, value)
