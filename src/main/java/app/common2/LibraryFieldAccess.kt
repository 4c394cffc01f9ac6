/*
 * Gives other code typed access to private members of Ktor, Glide, a circular progress bar, Media3
 * and a chart library, through extension properties backed by Java reflection. Each access looks
 * the member up by name again, makes it accessible and casts the value, so a library update that
 * renames or retypes a member fails at run time with NoSuchFieldException, NoSuchMethodException
 * or ClassCastException instead of at compile time. The file-level suppression lets these
 * signatures name library types that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common2

import android.os.Handler
import androidx.media3.common.Format
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import androidx.media3.exoplayer.source.SampleQueue
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import com.bumptech.glide.RequestManager
import com.db.williamchart.ChartContract
import com.db.williamchart.view.AxisChartView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.bumptech.glide.manager.Lifecycle
import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.jvm.javaio.RawSourceChannel
import kotlinx.io.Buffer
import kotlinx.io.RawSource

// Fields that the libraries keep private or package-private; the copied library steps reach them here.
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * getDeclaredField only finds fields declared on that exact class, not inherited ones, so each
 * name must belong to the class passed to field.
 */
internal val RawSourceChannel.source: RawSource get() = field(RawSourceChannel::class.java, "source").get(this) as RawSource

internal val RawSourceChannel.buffer: Buffer get() = field(RawSourceChannel::class.java, "buffer").get(this) as Buffer

/**
 * The setter writes through to the library's private field, so the channel itself sees the new
 * value.
 */
internal var RawSourceChannel.closedToken: CloseToken?
    get() = field(RawSourceChannel::class.java, "closedToken").get(this) as CloseToken?
    set(value) = field(RawSourceChannel::class.java, "closedToken").set(this, value)

/**
 * Lifecycle here is Glide's own manager Lifecycle, not the AndroidX one, as the import shows.
 */
internal val RequestManager.lifecycle: Lifecycle get() = field(RequestManager::class.java, "lifecycle").get(this) as Lifecycle

/**
 * The cast accepts a null handler, so callers must check before posting to it.
 */
internal val CircularProgressBar.indeterminateModeHandler: Handler?
    get() = field(CircularProgressBar::class.java, "indeterminateModeHandler").get(this) as Handler?

internal val CircularProgressBar.indeterminateModeRunnable: Runnable
    get() = field(CircularProgressBar::class.java, "indeterminateModeRunnable").get(this) as Runnable

/**
 * Assignments go straight into the bar's private field; nothing here redraws the bar.
 */
internal var CircularProgressBar.progressDirectionIndeterminateMode: CircularProgressBar.ProgressDirection
    get() = field(CircularProgressBar::class.java, "progressDirectionIndeterminateMode").get(this) as CircularProgressBar.ProgressDirection
    set(value) = field(CircularProgressBar::class.java, "progressDirectionIndeterminateMode").set(this, value)

/**
 * Plain comparison without reflection; any direction other than TO_RIGHT gives false.
 */
internal fun CircularProgressBar.ProgressDirection.isToRight(): Boolean = this == CircularProgressBar.ProgressDirection.TO_RIGHT

/**
 * Returns the library's own array, not a copy, so writes to its elements reach the period.
 */
@Suppress("UNCHECKED_CAST")
internal val ProgressiveMediaPeriod.sampleQueues: Array<SampleQueue>
    get() = field(ProgressiveMediaPeriod::class.java, "sampleQueues").get(this) as Array<SampleQueue>

internal val ProgressiveMediaPeriod.progressiveMediaExtractor: ProgressiveMediaExtractor
    get() = field(ProgressiveMediaPeriod::class.java, "progressiveMediaExtractor").get(this) as ProgressiveMediaExtractor

/**
 * Setting this only swaps the reference; acquiring or releasing sessions is up to the caller.
 */
internal var SampleQueue.currentDrmSession: DrmSession?
    get() = field(SampleQueue::class.java, "currentDrmSession").get(this) as DrmSession?
    set(value) = field(SampleQueue::class.java, "currentDrmSession").set(this, value)

internal val SampleQueue.drmEventDispatcher: DrmSessionEventListener.EventDispatcher?
    get() = field(SampleQueue::class.java, "drmEventDispatcher").get(this) as DrmSessionEventListener.EventDispatcher?

internal var SampleQueue.downstreamFormat: Format?
    get() = field(SampleQueue::class.java, "downstreamFormat").get(this) as Format?
    set(value) = field(SampleQueue::class.java, "downstreamFormat").set(this, value)

/**
 * Writing these bypasses the adapter's own methods, so nothing in the adapter runs when they
 * change.
 */
internal var BundledExtractorsAdapter.extractor: Extractor?
    get() = field(BundledExtractorsAdapter::class.java, "extractor").get(this) as Extractor?
    set(value) = field(BundledExtractorsAdapter::class.java, "extractor").set(this, value)

internal var BundledExtractorsAdapter.extractorInput: ExtractorInput?
    get() = field(BundledExtractorsAdapter::class.java, "extractorInput").get(this) as ExtractorInput?
    set(value) = field(BundledExtractorsAdapter::class.java, "extractorInput").set(this, value)

/**
 * Unlike the fields above, this invokes the private getRenderer method, so whatever that method
 * does runs on every read.
 */
internal val AxisChartView.renderer: ChartContract.Renderer
    get() = AxisChartView::class.java.getDeclaredMethod("getRenderer").apply { isAccessible = true }.invoke(this) as ChartContract.Renderer

/**
 * The dispatcher's listener may be null and comes back as it is.
 */
internal val AudioRendererEventListener.EventDispatcher.listener: AudioRendererEventListener?
    get() = field(AudioRendererEventListener.EventDispatcher::class.java, "listener").get(this) as AudioRendererEventListener?
