/*
 * Packs many unrelated roles into one class: the integer kind picks the role, and primary and
 * secondary hold that role's two pieces of state, filled in by the matching constructor. Most
 * methods cast primary or secondary to the type their role expects, so calling a method on an
 * instance of another kind fails at the cast. The roles include a program-association section
 * reader, a pack-header timestamp seeker, a serializer cache, a grouped recently-used map, a
 * semaphore-guarded decoder pool, renderer and data-source factories, and forwarders for ad
 * callbacks. Some methods also branch on kind inside.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.data.queries

import com.moloco.sdk.internal.error.ErrorReporter as MetricsConfig
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapRegionDecoder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.SparseArray
import android.view.View

import androidx.collection.ArrayMap

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap.LinkedEntry
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import functions.BiCallback
import app.continuation.CoroutineBuilders
import androidx.media3.exoplayer.audio.DefaultAudioSink as AppDataSource
import androidx.media3.exoplayer.audio.AudioCapabilities
import app.data.AudioFormats
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer as AudioRenderer
import androidx.media3.exoplayer.audio.DefaultAudioSink.AudioTrackBufferSizeProvider as AudioSinkDefaults
import androidx.media3.exoplayer.audio.DefaultAudioSink.Builder as EventProcessor
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataRenderer
import codec.MediaCodecFactory
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult
import androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
import app.data.queries.PackHeaderAccess as PackHeaders
import androidx.media3.extractor.ts.PsDurationReader as ClockReferenceReader
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.SectionReader
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSource.Factory as DataSourceFactory
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
import androidx.media3.common.util.ParsableBitArray as BitArray
import androidx.media3.common.util.ParsableByteArray as BitReader
import app.net.BuildVersion
import androidx.media3.common.FlagSet
import androidx.media3.common.util.TimestampAdjuster
import app.net.Trace
import androidx.media3.exoplayer.Renderer
import app.player.RendererListener
import app.callbacks2.ValueProvider
import kotlin.Result as ResultBox
import app.ralvorio.RalvoRioClient
import kotlinx.serialization.internal.ParametrizedSerializerCache as SerializerCache
import kotlinx.serialization.internal.ParametrizedCacheEntry as SerializerCacheEntry
import kotlinx.serialization.internal.KTypeWrapper as TypeKey
import app.tasks.TaskTracker
import app.ui.AdViewHolder
import android.app.Activity as AppContext
import functions.Action as ConfirmCallback
import app.util.failure
import app.util.showThemedDialog
import app.util.createAlertDialogBuilder
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer as VideoRenderer

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.h1_2
import com.moloco.sdk.internal.publisher.i1_2
import com.moloco.sdk.internal.publisher.x0_2
import com.moloco.sdk.internal.publisher.y0_2
import com.moloco.sdk.internal.u_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i0_2
import com.simplemobiletools.commons.views.MyTextView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.DataBase

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

/**
 * Holder whose behaviour is selected by [kind]; [primary] and [secondary] carry the state of that kind.
 */
public class TaggedHolder(
  @JvmField public val kind: Int,
  @JvmField public var primary: Any?,
  @JvmField public var secondary: Any?,
) : Subtitle,
  h1_2,
  com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2,
  com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2,
  TimestampSeeker,
  SectionPayloadReader,
  DataSourceFactory,
  SerializerCache<Any?>,
  OnCompleteListener<Any> {
  /**
   * Leaves both slots null; the Boolean argument is not stored.
   */
  public constructor(
    kind: Int,
    z: Boolean,
  ) : this(kind, null as Any?, null as Any?)

  /**
   * Kind 5: the recorder goes in primary and a fresh false AtomicBoolean in secondary.
   */
  public constructor(
    metricsRecorder: com.moloco.sdk.acm.recorder.b_2,
  ) : this(
    5,
    metricsRecorder,
    AtomicBoolean(false),
  )

  /**
   * Kind 7: primary is the controller built from all the arguments, so a(), onInternalError and
   * the onAd callbacks forward to it, while secondary keeps the show listener.
   */
  public constructor(
    adShowListener: AdShowListener,
    paramsBuilder: com.moloco.sdk.internal.services.r_2,
    adDataMapper: com.moloco.sdk.internal.services.events.c_2,
    eventsManager: ConfirmCallback,
    externalLinkHandler: ConfirmCallback,
    adFormat: AdFormatType,
    muteStateStore: com.moloco.sdk.acm.recorder.b_2,
    taskRunner: y0_2,
  ) : this(
    7,
    com.bumptech.glide.c_2.createAdController(
      adShowListener,
      paramsBuilder,
      adDataMapper,
      eventsManager,
      externalLinkHandler,
      adFormat,
      muteStateStore,
      taskRunner,
      608,
    ),
    adShowListener,
  )

  /**
   * Kind 11: keeps the click-through URL and its tracking URL list as given.
   */
  public constructor(
    clickThroughUrl: String,
    clickTrackingUrls: List<*>,
  ) : this(11, clickThroughUrl, clickTrackingUrls)

  /**
   * Kind 6: keeps the items and the recorder; the config argument is not stored.
   */
  public constructor(
    items: List<*>,
    config: MetricsConfig,
    recorder: com.moloco.sdk.acm.recorder.c_2,
  ) : this(6, items, recorder)

  /**
   * Fills both slots for kinds 22, 23 and 26; any other kind gets an empty AtomicReference and an
   * empty ArrayMap.
   */
  public constructor(kind: Int) : this(kind, null as Any?, null as Any?) {
    when (kind) {
      22 -> {
        // Kind 22 decoder pool: the fair semaphore starts with zero permits, and permits come only
        // from releaseDecoder; the map marks each decoder true while it is handed out.
        primary = Semaphore(0, true)
        secondary = ConcurrentHashMap<Any, Any>()
      }
      23 -> {
        // Kind 23: secondary writes into the stream held in primary, which starts with a 512-byte
        // buffer, so bytes written through secondary can be read back from primary.
        val stream = ByteArrayOutputStream(512)
        primary = stream
        secondary = DataOutputStream(stream)
      }
      26 -> {
        // Kind 26 grouped map: primary is the sentinel head of a circular list of groups, and
        // secondary finds each group by key; pollFor, put, removeLeast and toString all work on
        // both.
        primary = LinkedEntry<Any?, Any?>(null)
        secondary = HashMap<Any, Any>()
      }
      else -> {
        primary = AtomicReference<Any?>()
        secondary = ArrayMap<Any, Any>()
      }
    }
  }

  public constructor(
    activity: AppContext,
    callback: ConfirmCallback,
  ) : this(21, callback, null) {
    // Kind 21 shows the dialog right away from the constructor; the holder itself, with the
    // callback in primary, is passed to the button listener and to the dialog callback.
    val message = "You are using a fake version of the app. For your own safety download the original one from www.simplemobiletools.com. Thanks"
    val view: View = activity.layoutInflater.inflate(R.layout.dialog_message, null)
    view.findViewById<MyTextView>(R.id.message)!!.text = if (message.length == 0) activity.resources.getString(R.string.proceed_with_deletion) else message
    val builder =
      activity.createAlertDialogBuilder()
        .setPositiveButton(R.string.ok, com.vungle.ads.internal.presenter.b_2(this, 1))
    activity.showThemedDialog(view, builder, 0, "", AdViewHolder(this, 2))
  }

  /**
   * Kind 12: starts with an empty HashMap in primary and keeps the provider in secondary.
   */
  public constructor(
    provider: ValueProvider,
  ) : this(12, HashMap<Any, Any>(), provider)

  /**
   * Kind 0: the database goes in primary, and the insert adapter of a DAO built over it goes in
   * secondary.
   */
  public constructor(
    dataBase: DataBase,
  ) : this(0, dataBase, AppSectionDaoImpl(dataBase).insertAdapter)

  /**
   * Kind 2: a null keysetName throws IllegalArgumentException with this message before the body
   * runs; the name is kept in secondary.
   */
  public constructor(
    context: Context,
    keysetName: String?,
    prefFileName: String?,
  ) : this(
    2,
    null,
    requireNotNull(keysetName) { "keysetName cannot be null" },
  ) {
    // A null file name selects the default shared preferences, otherwise the named file is opened
    // with mode 0; primary holds an editor, not the preferences themselves.
    val applicationContext = context.applicationContext
    primary =
      if (prefFileName == null) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
      } else {
        applicationContext.getSharedPreferences(prefFileName, 0).edit()
      }
  }

  /**
   * Kind 15 seeker: primary turns clock references into timestamps, and secondary is the reusable
   * peek buffer for searchForTimestamp and onSeekFinished.
   */
  public constructor(
    timestampAdjuster: TimestampAdjuster,
  ) : this(15, timestampAdjuster, BitReader())

  public constructor(
    context: Context,
    kind: Int,
  ) : this(kind, null, null) {
    // Kind 18 keeps the context for getBackendFactory, which fills secondary lazily. Kind 27 pairs
    // it with a codec factory for buildAudioRenderers. Any other kind pairs the application
    // context with a client used by createDataSource.
    when (kind) {
      18 -> {
        secondary = null
        primary = context
      }
      27 -> {
        primary = context
        secondary = MediaCodecFactory(17)
      }
      else -> {
        val client = RalvoRioClient()
        primary = context.applicationContext
        secondary = client
      }
    }
  }

  /**
   * Kind 29: primary keeps the flags for isEnabled, and secondary gets, for each flag, its event
   * time copied from array.
   */
  public constructor(
    flagSet: FlagSet,
    array: SparseArray<Any?>,
  ) : this(29, flagSet, null) {
    val flags = flagSet
    val eventTimes = SparseArray<Any>(flags.size())
    for (index in 0 until flags.size()) {
      val flag = flagSet.get(index)
      // Every flag must have an entry in array: a missing one reads as null and the cast throws.
      val eventTime = array[flag] as EventTime
      eventTimes.append(flag, eventTime)
    }
    secondary = eventTimes
  }

  /**
   * Kind 19 serializer cache: the callback builds serializers on a miss, and the concurrent map
   * holds one cache entry per class for get.
   */
  public constructor(
    callback: BiCallback,
  ) : this(19, callback, ConcurrentHashMap<Any, Any>())

  /**
   * Kind 16: the 4-byte bit array is scratch space for each program entry read in consume, and the
   * extractor receives the readers it creates.
   */
  public constructor(
    extractor: TsExtractor,
  ) : this(
    16,
    BitArray(ByteArray(4), 4),
    extractor,
  )

  /**
   * Kind 7 forwards to the controller. Kind 8 reports the shown skip button to the ad's callbacks.
   * Kind 9 forwards to a listener that may be null. Any other kind starts event collection for a
   * webview ad and then tells the listener in secondary.
   */
  override fun a() {
    when (kind) {
      7 ->
        (primary as i1_2).a()
      8 -> {
        MolocoLogger.info(
          "TemplateFullscreenAd",
          "Skip button shown, triggering listener callback",
        )
        val fullscreenAd = primary as x0_2

        MolocoLogger.info(
          "FullscreenAdImpl",
          "Template ad skip button shown, triggering reward callback",
        )
        // Both callbacks are optional; a null one is skipped.
        fullscreenAd.a.t?.invoke()
        fullscreenAd.b?.a()
      }
      9 -> {
        val listener = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2?
        listener?.a()
      }
      else -> {
        MolocoLogger.info(
          "WebviewAd",
          "Ad load successful, start collecting playlist item displaying events",
        )
        val webviewAd = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
        val renderer = webviewAd.d
        val communicationHub = webviewAd.c
        // The collection job is launched in the renderer's scope before secondary is told of the
        // load.
        CoroutineBuilders.launch(
          renderer.d,
          null,
          com.moloco.sdk.acm.eventprocessing.d(renderer, communicationHub, null, 14),
          3,
        )
        (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).a()
      }
    }
  }

  /**
   * Valid only for kind 8, where primary is the fullscreen ad.
   */
  override fun b() {
    (primary as x0_2).b()
  }

  /**
   * Reads a program association section: each 4-byte entry maps a program number to a PID. Each
   * new non-zero program gets a section reader registered in the extractor, and
   * extractor.remainingPmts is incremented.
   */
  override fun consume(sectionData: BitReader) {
    val extractor = secondary as TsExtractor
    val readers = extractor.tsPayloadReaders
    val bitArray = primary as BitArray
    // The first byte must be 0 and the top bit of the second byte must be set, otherwise the
    // section is ignored; the second byte is read only when the first check passes.
    if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() and 0x80) != 0) {
      // Skips the rest of the fixed header. What remains is read as whole 4-byte entries, e.g. 13
      // bytes left gives 3 entries and leaves 1 unread.
      sectionData.skipBytes(6)
      val programCount = sectionData.bytesLeft() / 4
      for (program in 0 until programCount) {
        sectionData.readBytes(bitArray.data as ByteArray, 0, 4)
        bitArray.setPosition(0)
        // Each entry is a 16-bit program number, 3 skipped bits, then a 13-bit PID; for program 0
        // those 13 bits are skipped and no reader is made.
        val programNumber = bitArray.readBits(16)
        bitArray.skipBits(3)
        if (programNumber == 0) {
          bitArray.skipBits(13)
        } else {
          val pid = bitArray.readBits(13)
          // A PID that already has a reader keeps it and is not counted twice.
          if (readers[pid] == null) {
            readers.put(pid, SectionReader(extractor.PmtReader(pid)))
            extractor.remainingPmts++
          }
        }
      }
      // Unless mode is 2, the reader stored under key 0 is removed after the section is handled.
      if (extractor.mode != 2) {
        readers.remove(0)
      }
    }
  }

  /**
   * Kind 8 reports the error to the ad and then destroys the object in secondary. Kind 9 forwards
   * to primary, and other kinds forward to the listener in secondary.
   */
  override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
    when (kind) {
      8 -> {
        (primary as x0_2).a(internalError)
        (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2).destroy()
      }
      9 -> {
        (primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).a(internalError)
      }
      else -> {
        (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).a(internalError)
      }
    }
  }

  /**
   * Nothing to set up here: this role keeps the state it got from the constructor.
   */
  override fun init(
    timestampAdjuster: TimestampAdjuster,
    extractorOutput: ExtractorOutput,
    idGenerator: TrackIdGenerator,
  ) {
  }

  /**
   * Valid only for the default branch of the (context, kind) constructor, where primary is the
   * application context and secondary is the client whose data source gets wrapped.
   */
  override fun createDataSource(): DataSource =
    DefaultDataSource(
      primary as Context,
      (secondary as RalvoRioClient).createDataSource(),
    )

  /**
   * Two-level cache. The first level holds one entry per class, created with putIfAbsent so
   * concurrent callers share whichever entry was stored first. The second level holds one result
   * per list of type arguments inside that entry.
   */
  override fun get(
    kClass: KClass<Any>,
    types: List<KType>,
  ): ResultBox<KSerializer<Any?>?> {
    val cache = secondary as ConcurrentHashMap<Any, Any>
    val javaClass = com.bumptech.glide.e.s(kClass)
    var entry: Any? = cache[javaClass]
    if (entry == null) {
      entry = SerializerCacheEntry<Any?>()
      val previous = cache.putIfAbsent(javaClass, entry)
      if (previous != null) {
        entry = previous
      }
    }
    val cacheEntry = entry as SerializerCacheEntry<Any?>
    // Each KType is wrapped so that the list can serve as a map key.
    val keys = ArrayList<TypeKey>(types.collectionSizeOrDefault(10))
    val size = types.size
    var index = 0
    while (index < size) {
      val item = types[index]
      index++
      val type = item as KType
      keys.add(TypeKey(type))
    }
    val serializers = cacheEntry.serializers
    var cached: Any? = serializers[keys]
    // On a miss the callback builds the serializer. A thrown error is passed to failure, and the
    // outcome is boxed and cached like a success, so later identical calls reuse it without
    // calling back.
    if (cached == null) {
      val value: Any? =
        try {
          (primary as BiCallback).invoke(kClass, types) as KSerializer<*>
        } catch (e: Throwable) {
          failure(e)
        }
      val box = ResultBox<KSerializer<Any?>>(value)
      // If another thread stored a result first, that result is returned and this box is dropped.
      cached = serializers.putIfAbsent(keys, box)
      if (cached == null) {
        cached = box
      }
    }
    return cached as ResultBox<KSerializer<Any?>?>
  }

  /**
   * Kind 9 ignores the passed error; other kinds forward it unchanged to the listener in
   * secondary.
   */
  override fun e(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) {
    when (kind) {
      9 -> {
        val listener = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2?
        val creativeType = (secondary as i0_2).g
        // Reports the load-timeout error that matches the creative type.
        when (
          if (creativeType == null) {
            -1
          } else {
            // The switch-map table turns the enum ordinal into a branch number; a null creative
            // type takes the -1 branch and only logs.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2`[creativeType.ordinal]
          }
        ) {
          -1 ->
            MolocoLogger.error(
              "AggregatedFullscreenAd",
              "creativeType is null",
            )
          // The listener in primary must be non-null for the three timeout branches, or the !!
          // throws.
          1 ->
            listener!!.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
          2 ->
            listener!!.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
          3 ->
            listener!!.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
          // Template types only log; a branch number not listed throws
          // NoWhenBranchMatchedException.
          4, 5, 6 ->
            MolocoLogger.error(
              "AggregatedFullscreenAd",
              "Template creative types should not be used with AggregatedFullscreenAd. Use TemplateFullscreenAd instead.",
            )
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).e(error)
      }
    }
  }

  // Scans the peeked bytes for pack headers and compares their clock references with the target.
  override fun searchForTimestamp(
    input: ExtractorInput,
    targetTimestamp: Long,
  ): TimestampSearchResult {
    // The window is at most 20000 bytes from the current position, and fewer near the end of
    // input: e.g. length 50000 at position 45000 peeks 5000.
    val position = input.getPosition()
    val bytesToSearch = minOf(20000L, input.getLength() - position).toInt()
    val buffer = secondary as BitReader
    buffer.reset(bytesToSearch)
    input.peekFully(buffer.data, 0, bytesToSearch)
    var lastPackEnd = -1
    var lastScrPosition = -1
    // This sentinel is compared with readScrValueFromPack's result to skip packs without a usable
    // value; lastScrTimestamp keeps it until a pack yields one.
    var lastScrTimestamp = -9223372036854775807L
    while (buffer.bytesLeft() >= 4) {
      // A 442 int at the cursor marks a pack start; at any other position the scan moves forward
      // one byte.
      if (PackHeaders.peekIntAtPosition(buffer.data, buffer.position) != 442) {
        buffer.skipBytes(1)
        continue
      }
      buffer.skipBytes(4)
      val scrValue = ClockReferenceReader.readScrValueFromPack(buffer)
      if (scrValue != -9223372036854775807L) {
        val scrTimestamp = (primary as TimestampAdjuster).adjustTsTimestamp(scrValue)
        // Past the target: with no earlier timestamp the result is overestimated from the window
        // start, otherwise the offset recorded for the previous pack is the target.
        if (scrTimestamp > targetTimestamp) {
          return if (lastScrTimestamp == -9223372036854775807L) {
            TimestampSearchResult.overestimatedResult(scrTimestamp, position)
          } else {
            TimestampSearchResult.targetFoundResult(position + lastScrPosition)
          }
        }
        // A pack time within 100000 below the target counts as a hit at the current offset, e.g.
        // target 1000000 and pack time 950000; pack time 900000 is not a hit and is remembered
        // instead.
        if (scrTimestamp + 100000L > targetTimestamp) {
          val packOffset = position + buffer.position
          return TimestampSearchResult.targetFoundResult(packOffset)
        }
        lastScrPosition = buffer.position
        lastScrTimestamp = scrTimestamp
      }
      // Skips the rest of this pack so the scan resumes after it; any length running past the
      // peeked data jumps to the limit, which ends the loop.
      val limit = buffer.limit()
      run skipPack@{
        if (buffer.bytesLeft() < 10) {
          buffer.setPosition(limit)
        } else {
          buffer.skipBytes(9)
          // Only the low 3 bits of this byte give the stuffing length, so 0 to 7 bytes are
          // skipped.
          val stuffingLength = buffer.readUnsignedByte() and 7
          if (buffer.bytesLeft() < stuffingLength) {
            buffer.setPosition(limit)
          } else {
            buffer.skipBytes(stuffingLength)
            if (buffer.bytesLeft() >= 4) {
              // An optional 443 header right after the pack header is skipped using its 16-bit
              // length.
              if (PackHeaders.peekIntAtPosition(buffer.data, buffer.position) == 443) {
                buffer.skipBytes(4)
                val headerLength = buffer.readUnsignedShort()
                if (buffer.bytesLeft() < headerLength) {
                  buffer.setPosition(limit)
                  return@skipPack
                }
                buffer.skipBytes(headerLength)
              }
              // Then packets are skipped by their 16-bit lengths, stopping at a pack start (442),
              // at 441, or at bytes that do not begin with a 0x000001 prefix.
              while (buffer.bytesLeft() >= 4) {
                val startCode = PackHeaders.peekIntAtPosition(buffer.data, buffer.position)
                if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                  break
                }
                buffer.skipBytes(4)
                if (buffer.bytesLeft() < 2) {
                  buffer.setPosition(limit)
                  break
                }
                val packetLength = buffer.readUnsignedShort()
                // Clamped to the limit so that a length past the window cannot move the cursor out
                // of bounds.
                buffer.setPosition(minOf(buffer.limit(), buffer.position + packetLength))
              }
            } else {
              buffer.setPosition(limit)
            }
          }
        }
      }
      // Recorded after each pack so that an underestimated result can point past the last pack
      // that was read.
      lastPackEnd = buffer.position
    }
    // If only packs before the target were found, the last timestamp is reported, positioned after
    // the last pack; with no timestamp at all, the result is none in range.
    return if (lastScrTimestamp != -9223372036854775807L) {
      TimestampSearchResult.underestimatedResult(lastScrTimestamp, position + lastPackEnd)
    } else {
      TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }
  }

  public fun onInternalError(internalError: u_2) {
    (primary as i1_2).b(internalError)
  }

  /**
   * Reads primary as cues and secondary as their event times, which must be sorted for the binary
   * search. The floor search picks the cue for timeUs, and an EMPTY cue there means nothing is
   * shown.
   */
  override fun getCues(timeUs: Long): List<Cue> {
    val index =
      BuildVersion.binarySearchFloor(secondary as LongArray, timeUs, false)
    if (index != -1) {
      val cue = (primary as Array<Cue>)[index]
      if (cue !== Cue.EMPTY) {
        return Collections.singletonList(cue)
      }
    }
    return Collections.emptyList()
  }

  /**
   * Indices out of range fail the argument checks instead of reading the array.
   */
  override fun getEventTime(index: Int): Long {
    val times = secondary as LongArray
    Trace.checkArgument(index >= 0)
    Trace.checkArgument(index < times.size)
    return times[index]
  }

  override fun getEventTimeCount(): Int = (secondary as LongArray).size

  /**
   * The ceiling search gives the next event index; an index one past the end means none remains
   * and is reported as -1.
   */
  override fun getNextEventTimeIndex(timeUs: Long): Int {
    val times = secondary as LongArray
    val index = BuildVersion.binarySearchCeil(times, timeUs, false)
    return if (index < times.size) index else -1
  }

  /**
   * Blocks for a permit, then, under the holder's lock, hands out the first decoder marked false
   * and marks it true; returns null if every decoder is marked in use.
   */
  public fun acquireDecoder(): BitmapRegionDecoder? {
    (primary as Semaphore).acquireUninterruptibly()
    val key: BitmapRegionDecoder =
      synchronized(this) {
        val iterator = (secondary as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).entries.iterator()
        var entry: MutableMap.MutableEntry<BitmapRegionDecoder, Boolean>
        do {
          if (!iterator.hasNext()) {
            return null
          }
          entry = iterator.next()
        } while (entry.value)
        entry.setValue(true)
        entry.key
      }
    return key
  }

  /**
   * Kind 29: asks the flag set kept in primary.
   */
  public fun isEnabled(flag: Int): Boolean = (primary as FlagSet).contains(flag)

  /**
   * Kind 27 only: builds video, audio, text, metadata and camera-motion renderers in that order,
   * with the two codec renderers sharing primary's context and secondary's codec factory.
   */
  public fun buildAudioRenderers(
    handler: Handler,
    videoListener: RendererListener,
    audioListener: RendererListener,
    textListener: RendererListener,
    metadataListener: RendererListener,
  ): Array<Renderer> {
    val renderers = ArrayList<Renderer>()
    val context = primary as Context
    val codecFactory = secondary as MediaCodecFactory
    // 5000 is the allowed joining time in milliseconds, and 50 is the dropped-frame count that
    // triggers a report to videoListener.
    renderers.add(VideoRenderer(context, codecFactory, MediaCodecSelector.DEFAULT, 5000L, false, handler, videoListener, 50))
    val sinkBuilder = EventProcessor(context)
    var capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
    sinkBuilder.setAudioCapabilities(capabilities)
    sinkBuilder.setAudioTrackBufferSizeProvider(AudioSinkDefaults.DEFAULT)
    // With no receiver given, the result is read as the current HDMI plug state and may be null.
    val intent = BuildVersion.registerReceiver(context, null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
    val sdkInt = BuildVersion.SDK_INT
    // Capabilities go to the first match: the surround setting on the two manufacturers checked,
    // then a TV or automotive device on SDK 29 and up, then a plugged HDMI sink's encodings and
    // channel count; otherwise the default stays.
    run capabilitiesFound@{
      if (sdkInt >= 17) {
        val manufacturer = BuildVersion.MANUFACTURER
        if (("Amazon" == manufacturer || "Xiaomi" == manufacturer) &&
          Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1
        ) {
          capabilities = AudioFormats.EXTERNAL_SURROUND
          return@capabilitiesFound
        }
      }
      if (sdkInt >= 29 && (
          BuildVersion.isTv(
            context,
          ) || sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")
          )
      ) {
        capabilities = AudioCapabilities(AudioFormats.surroundEncodings(), 8)
      } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
        // The channel count falls back to 8 when the broadcast lacks it.
        capabilities =
          AudioCapabilities(
            intent.getIntArrayExtra("android.media.extra.ENCODINGS"),
            intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8),
          )
      }
    }
    // Replaces the default set above with the chosen capabilities before the sink is built.
    sinkBuilder.setAudioCapabilities(capabilities)
    // An empty processor chain is supplied only when none was set.
    // (a fresh builder has none; media3 keeps the field private)
    sinkBuilder.setAudioProcessorChain(AppDataSource.DefaultAudioProcessorChain(*arrayOf<AudioProcessor>()))
    val audioSink = sinkBuilder.build()
    val audioContext = primary as Context
    renderers.add(AudioRenderer(audioContext, codecFactory, MediaCodecSelector.DEFAULT, false, handler, audioListener, audioSink))
    val looper = handler.looper
    renderers.add(TextRenderer(textListener, looper))
    val metadataLooper = handler.looper
    renderers.add(MetadataRenderer(metadataListener, metadataLooper))
    renderers.add(CameraMotionRenderer())
    return renderers.toTypedArray()
  }

  /**
   * Kind 18: the first call builds, from the service metadata, a map from backend name to factory
   * class name and caches it in secondary; later calls reuse it.
   */
  public fun getBackendFactory(backendName: String): CctBackendFactory? {
    if (secondary == null) {
      val context = primary as Context
      var metaData: Bundle? = null
      try {
        val packageManager = context.packageManager
        if (packageManager != null) {
          val serviceInfo =
            packageManager.getServiceInfo(
              ComponentName(context, TransportBackendDiscovery::class.java),
              PackageManager.GET_META_DATA,
            )
          metaData = serviceInfo?.metaData
        }
      } catch (e: PackageManager.NameNotFoundException) {
        // A missing service gives an empty map, which is cached too, so later calls return null
        // without looking again.
        metaData = null
      }
      // Only String values under keys starting with "backend:" count. Each value is a comma list
      // of names, each trimmed, mapped to the key minus its 8-character prefix, e.g. key
      // backend:a.B with value "cct, alt" maps cct and alt to a.B.
      val map =
        if (metaData == null) {
          Collections.emptyMap<String, String>()
        } else {
          val hashMap = HashMap<String, String>()
          for (key in metaData.keySet()) {
            val value = metaData.get(key)
            if (value is String && key.startsWith("backend:")) {
              for (part in value.split(",")) {
                val trimmed = part.trim { it <= ' ' }
                if (trimmed.isNotEmpty()) {
                  hashMap[trimmed] = key.substring(8)
                }
              }
            }
          }
          hashMap
        }
      secondary = map
    }
    val className = (secondary as Map<String, String>)[backendName] ?: return null
    // The class needs a no-argument constructor; lookup and construction errors end in null, but
    // asSubclass throws an uncaught ClassCastException for a class outside CctBackendFactory.
    try {
      return Class.forName(className)
        .asSubclass(CctBackendFactory::class.java)
        .getDeclaredConstructor()
        .newInstance()
    } catch (e2: ClassNotFoundException) {
      StringBuilder("Class ").append(className).append(" is not found.")
    } catch (e3: IllegalAccessException) {
      StringBuilder("Could not instantiate ").append(className).append(".")
    } catch (e4: InstantiationException) {
      StringBuilder("Could not instantiate ").append(className).append(".")
    } catch (e5: NoSuchMethodException) {
      "Could not instantiate ".plus(className)
    } catch (e6: InvocationTargetException) {
      "Could not instantiate ".plus(className)
    }
    return null
  }

  // Moves the key's group to the front and takes its most recently added value.
  public fun pollFor(key: Poolable): Any? {
    // A new group's links point to itself (the library's LinkedEntry constructor sets them so), so
    // the unlink below leaves the list unchanged. An existing group already holds an equal key, so
    // the passed key is given back via offer.
    val groups = secondary as HashMap<Any, LinkedEntry<Any?, Any?>>
    var entry = groups[key]
    if (entry == null) {
      entry = LinkedEntry<Any?, Any?>(key)
      groups[key] = entry
    } else {
      key.offer()
    }
    val previous = entry.prev
    previous.next = entry.next
    entry.next.prev = previous
    // Relinks the group right after the head, the most recently used end, which removeLeast
    // reaches last.
    val head = primary as LinkedEntry<Any?, Any?>
    entry.prev = head
    entry.next = head.next
    entry.next.prev = entry
    entry.prev.next = entry
    val values = entry.values
    val size = values?.size ?: 0
    // Takes from the end of the value list, so the latest put comes out first; an empty or new
    // group returns null but stays linked.
    if (size > 0) {
      return entry.values!!.removeAt(size - 1)
    }
    return null
  }

  public fun put(
    key: Poolable,
    value: Any?,
  ) {
    // A new group is linked just before the head, at the least recently used end, and recorded in
    // the map; for an existing key the argument is given back via offer.
    val groups = secondary as HashMap<Any, LinkedEntry<Any?, Any?>>
    var entry = groups[key]
    if (entry == null) {
      entry = LinkedEntry<Any?, Any?>(key)

      entry.prev = entry

      val head = primary as LinkedEntry<Any?, Any?>

      entry.prev = head.prev
      entry.next = head
      head.prev = entry
      entry.prev.next = entry
      groups[key] = entry
    } else {
      key.offer()
    }
    // The value list is created on the first put into a group.
    val list = entry.values ?: run {
      val newValues = ArrayList<Any?>()
      entry.values = newValues
      newValues
    }
    list.add(value)
  }

  // Walks back from the least recently used group, dropping groups that have no values left.
  public fun removeLeast(): Any? {
    // Starts at head.prev, the least recently used group.
    val head = primary as LinkedEntry<Any?, Any?>
    var last = head.prev
    while (true) {
      val reachedHead = last == head
      val key = last.key
      var removed: Any? = null
      if (reachedHead) {
        return null
      }
      val values = last.values

      val size = values?.size ?: 0
      // A group with values gives up its last one. An empty group is unlinked, removed from the
      // map and its key offered back, and the walk moves to the previous group.
      if (size > 0) {
        removed = last.values!!.removeAt(size - 1)
      }
      if (removed != null) {
        return removed
      }
      val previous = last.prev
      previous.next = last.next
      last.next.prev = previous
      (secondary as HashMap<Any?, Any?>).remove(key)

      (key as Poolable).offer()
      // last.prev still holds the previous group after unlinking, since only the neighbours' links
      // were changed.
      last = last.prev
    }
  }

  override fun onAdClicked(molocoAd: MolocoAd) {
    (primary as i1_2).onAdClicked(molocoAd)
  }

  override fun onAdHidden(molocoAd: MolocoAd) {
    (primary as i1_2).onAdHidden(molocoAd)
  }

  override fun onAdShowSuccess(molocoAd: MolocoAd) {
    (primary as i1_2).onAdShowSuccess(molocoAd)
  }

  /**
   * Takes the finished task's source out of the tracker's pending set under the tracker's lock.
   */
  override fun onComplete(task: Task<Any>) {
    val tracker = primary as TaskTracker
    val source = secondary as TaskCompletionSource<Any>
    synchronized(tracker.lock) {
      tracker.pendingSources.remove(source)
    }
  }

  /**
   * Lets go of the peeked data by pointing the buffer at an empty array; searchForTimestamp
   * resizes it on its next call.
   */
  override fun onSeekFinished() {
    val buffer = secondary as BitReader
    val empty = BuildVersion.EMPTY_BYTE_ARRAY
    buffer.reset(empty, empty.size)
  }

  @Throws(RemoteException::class)
  public fun sendMessage(
    what: Int,
    bundle: Bundle?,
    replyTo: Messenger?,
  ) {
    // Uses a pooled message. The caller sets what, the bundle and replyTo, and arg1 is always 1; a
    // failed send surfaces as RemoteException.
    val messageObtain = Message.obtain()
    messageObtain.what = what
    messageObtain.arg1 = 1
    messageObtain.data = bundle
    messageObtain.replyTo = replyTo
    (primary as Messenger).send(messageObtain)
  }

  /**
   * Kind 26 lists groups from most to least recently used as key and value count, e.g.
   * GroupedLinkedMap( {a:2}, {b:0} ); other kinds use the default text.
   */
  override fun toString(): String {
    when (kind) {
      26 -> {
        val sb = StringBuilder("GroupedLinkedMap( ")
        val head = primary as LinkedEntry<Any?, Any?>
        var current = head.next
        var hasEntries = 0
        while (current != head) {
          sb.append('{')
          sb.append(current.key)
          sb.append(':')
          val values = current.values
          val size = values?.size ?: 0
          sb.append(size)
          sb.append("}, ")
          current = current.next
          hasEntries = 1
        }
        // The trailing ", " is cut only when at least one group was printed.
        if (hasEntries != 0) {
          sb.delete(sb.length - 2, sb.length)
        }
        sb.append(" )")
        return sb.toString()
      }
    }
    return super.toString()
  }


  public companion object {
    /**
     * Marks the decoder free again and returns one permit, but only if it is found and marked in
     * use; an unknown or already free decoder releases nothing. Locks the holder, which is the
     * same lock acquireDecoder uses.
     */
    @JvmStatic
    public fun releaseDecoder(
      holder: TaggedHolder,
      decoder: BitmapRegionDecoder?,
    ) {
      synchronized(holder) {
        val iterator = (holder.secondary as ConcurrentHashMap<BitmapRegionDecoder, Boolean>).entries.iterator()
        var entry: MutableMap.MutableEntry<BitmapRegionDecoder, Boolean>
        do {
          if (!iterator.hasNext()) {
            return
          }
          entry = iterator.next()
        } while (decoder !== entry.key)
        if (!entry.value) {
          return
        }
        entry.setValue(false)
      }
      (holder.primary as Semaphore).release()
    }
  }
}
