/*
 * Gives this package reach into private state of media3's player, progressive media period,
 * playlist timeline, audio event dispatcher and audio sink, as extension properties and functions
 * plus one object for static fields. Every access goes through the shared field helper or an
 * inline method lookup, which loads the class by name, finds the declared member and opens it,
 * with no caching, so each read or write repeats the whole lookup. Instance members pass the
 * receiver as the target, and static members pass null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitoring

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.PlaybackInfo
import androidx.media3.exoplayer.PlaylistTimeline
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.metadata.icy.IcyHeaders
import java.lang.reflect.Field
import java.util.concurrent.ScheduledExecutorService

// Media3 keeps these members private; the copied ExoPlayerImpl, ProgressiveMediaPeriod and DefaultAudioSink steps reach them here.
private fun field(owner: String, name: String): Field = Class.forName(owner).getDeclaredField(name).apply { isAccessible = true }

/**
 * Class names are resolved at call time, so they must match the packaged classes exactly, or the
 * lookup throws ClassNotFoundException.
 */
private const val PLAYER = "androidx.media3.exoplayer.ExoPlayerImpl"
private const val PERIOD = "androidx.media3.exoplayer.source.ProgressiveMediaPeriod"

/**
 * The typed getInt and setInt calls need the field to be a plain int. A field of any other type
 * makes them throw IllegalArgumentException rather than convert the value.
 */
internal var ExoPlayerImpl.pendingOperationAcks: Int
    get() = field(PLAYER, "pendingOperationAcks").getInt(this)
    set(value) = field(PLAYER, "pendingOperationAcks").setInt(this, value)

internal var ExoPlayerImpl.pendingDiscontinuityReason: Int
    get() = field(PLAYER, "pendingDiscontinuityReason").getInt(this)
    set(value) = field(PLAYER, "pendingDiscontinuityReason").setInt(this, value)

internal var ExoPlayerImpl.pendingDiscontinuity: Boolean
    get() = field(PLAYER, "pendingDiscontinuity").getBoolean(this)
    set(value) = field(PLAYER, "pendingDiscontinuity").setBoolean(this, value)

/**
 * Field.get returns the player's own PlaybackInfo reference, not a copy.
 */
internal val ExoPlayerImpl.playbackInfo: PlaybackInfo get() = field(PLAYER, "playbackInfo").get(this) as PlaybackInfo

internal var ExoPlayerImpl.maskingWindowIndex: Int
    get() = field(PLAYER, "maskingWindowIndex").getInt(this)
    set(value) = field(PLAYER, "maskingWindowIndex").setInt(this, value)

internal var ExoPlayerImpl.maskingWindowPositionMs: Long
    get() = field(PLAYER, "maskingWindowPositionMs").getLong(this)
    set(value) = field(PLAYER, "maskingWindowPositionMs").setLong(this, value)

internal val ExoPlayerImpl.mediaSourceHolderSnapshots: List<*> get() = field(PLAYER, "mediaSourceHolderSnapshots").get(this) as List<*>

internal val ExoPlayerImpl.period: Timeline.Period get() = field(PLAYER, "period").get(this) as Timeline.Period

/**
 * The parameter classes listed in the lookup must match the declared method's signature in order,
 * with primitives for the int, boolean and long parameters. PlaybackInfo is found by name like the
 * player class.
 */
internal fun ExoPlayerImpl.updatePlaybackInfo(
    playbackInfo: PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean, positionDiscontinuityReason: Int,
    discontinuityWindowStartPositionUs: Long, oldMaskingMediaItemIndex: Int, repeatCurrentMediaItem: Boolean
) {
    // Method.invoke wraps anything the target throws in InvocationTargetException, and nothing
    // here unwraps it. Callers see the wrapper, not the player's own exception.
    Class.forName(PLAYER).getDeclaredMethod(
        "updatePlaybackInfo", Class.forName("androidx.media3.exoplayer.PlaybackInfo"), Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }.invoke(
        this, playbackInfo, timelineChangeReason, positionDiscontinuity, positionDiscontinuityReason,
        discontinuityWindowStartPositionUs, oldMaskingMediaItemIndex, repeatCurrentMediaItem
    )
}

/**
 * The child timelines are reached through the getter method, not a field.
 */
@Suppress("UNCHECKED_CAST")
internal val PlaylistTimeline.childTimelines: List<Timeline>
    get() = Class.forName("androidx.media3.exoplayer.PlaylistTimeline").getDeclaredMethod("getChildTimelines")
        .apply { isAccessible = true }.invoke(this) as List<Timeline>

/**
 * Setting null stores null in the period's field, since Field.set takes the value as is.
 */
internal var ProgressiveMediaPeriod.seekMap: SeekMap?
    get() = field(PERIOD, "seekMap").get(this) as SeekMap?
    set(value) = field(PERIOD, "seekMap").set(this, value)

internal val ProgressiveMediaPeriod.icyHeaders: IcyHeaders? get() = field(PERIOD, "icyHeaders").get(this) as IcyHeaders?

internal var ProgressiveMediaPeriod.durationUs: Long
    get() = field(PERIOD, "durationUs").getLong(this)
    set(value) = field(PERIOD, "durationUs").setLong(this, value)

/**
 * Read-only here: only a getter is declared, so no setter exists for this flag.
 */
internal val ProgressiveMediaPeriod.isLengthKnown: Boolean get() = field(PERIOD, "isLengthKnown").getBoolean(this)

internal var ProgressiveMediaPeriod.isLive: Boolean
    get() = field(PERIOD, "isLive").getBoolean(this)
    set(value) = field(PERIOD, "isLive").setBoolean(this, value)

internal var ProgressiveMediaPeriod.dataType: Int
    get() = field(PERIOD, "dataType").getInt(this)
    set(value) = field(PERIOD, "dataType").setInt(this, value)

internal val ProgressiveMediaPeriod.listener: ProgressiveMediaPeriod.Listener
    get() = field(PERIOD, "listener").get(this) as ProgressiveMediaPeriod.Listener

internal val ProgressiveMediaPeriod.released: Boolean get() = field(PERIOD, "released").getBoolean(this)

/**
 * Runs the period's own prepare check on the receiver with no arguments.
 */
internal fun ProgressiveMediaPeriod.maybeFinishPrepare() {
    Class.forName(PERIOD).getDeclaredMethod("maybeFinishPrepare").apply { isAccessible = true }.invoke(this)
}

/**
 * The dollar sign names the nested EventDispatcher class inside AudioRendererEventListener, as
 * Class.forName expects for inner classes.
 */
internal val AudioRendererEventListener.EventDispatcher.listener: AudioRendererEventListener?
    get() = field("androidx.media3.exoplayer.audio.AudioRendererEventListener\$EventDispatcher", "listener").get(this) as AudioRendererEventListener?

/** DefaultAudioSink's shared release executor, its lock and its pending-release count, which the sink keeps private and static. */
internal object AudioSinkReleaseState {
    // Every member below is static on the sink, so each access passes null as the target object.
    private const val SINK = "androidx.media3.exoplayer.audio.DefaultAudioSink"

    // The lock object itself is returned, so synchronizing on it shares a monitor with the sink's
    // own code.
    val releaseExecutorLock: Any get() = field(SINK, "releaseExecutorLock").get(null)

    // A read followed by a write of this count is two separate reflective accesses. Nothing here
    // holds releaseExecutorLock around them.
    var pendingReleaseCount: Int
        get() = field(SINK, "pendingReleaseCount").getInt(null)
        set(value) = field(SINK, "pendingReleaseCount").setInt(null, value)

    // Assigning null through the setter clears the sink's static executor reference.
    var releaseExecutor: ScheduledExecutorService?
        get() = field(SINK, "releaseExecutor").get(null) as ScheduledExecutorService?
        set(value) = field(SINK, "releaseExecutor").set(null, value)
}
