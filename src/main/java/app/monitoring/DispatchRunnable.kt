// Kinds 26 and 28 repeat media3 code (ProgressiveMediaPeriod.setSeekMap, DefaultAudioSink's track release) that reads its private members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitoring

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.AudioTrack
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Cj
import com.inmobi.media.D1
import com.inmobi.media.Fc
import com.inmobi.media.J2
import com.inmobi.media.N5
import com.inmobi.media.Tj
import com.inmobi.media.Uk
import com.inmobi.media.V1
import com.inmobi.media.V2
import com.inmobi.media.W1
import com.inmobi.media.ak
import com.inmobi.media.l1_2
import com.inmobi.media.m3
import com.inmobi.media.nh
import com.inmobi.media.oh
import com.inmobi.media.pi
import com.inmobi.media.xk
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment.Companion.getParallelValue
import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar
import ads.manager.BaseAdManager
import app.monitoring.AudioSinkReleaseState as AudioOutput
import app.bytes.ByteFormatter
import kotlinx.coroutines.android.HandlerContext as DispatcherKey
import androidx.media3.exoplayer.DecoderCounters as DecoderStats
import kotlinx.coroutines.CancellableContinuation as KeyDispatcher
import app.events.EventTarget
import androidx.media3.extractor.SeekMap as SeekIndex
import functions.Action
import functions.ValueCallback
import app.memory.MemoryType
import app.payload.EventPayload
import androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate as PlaybackUpdate
import androidx.media3.exoplayer.ExoPlayerImpl as PlayerController
import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener as PlayerListener
import androidx.media3.exoplayer.PlaylistTimeline
import androidx.media3.exoplayer.ExoPlayerImpl.MediaSourceHolderSnapshot as SourceSnapshot
import androidx.media3.extractor.SeekMap.Unseekable as UnseekableIndex
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as BasePeriodId
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod as ProgressivePeriod
import memoryinfo.CircularGraphicElement as SegmentContext
import app.ui.StorageUsageAdapter
import app.util.Checks
import androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher as CallbackWrapper
import kotlin.jvm.internal.Ref

/** Runs one of several deferred actions, chosen by [kind], on [target] with [argument]. */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Executes the chosen branch synchronously on the thread that calls run; kinds 2 and 23 change
     * views, so their caller must be the main thread.
     */
    override fun run() {
        // Each branch casts target and argument to the types its kind expects and passes them on;
        // a kind paired with the wrong types throws ClassCastException when the runnable runs, not
        // when it is built.
        when (kind) {
            // Loads an interstitial through the ad manager, with the argument as the host
            // activity.
            0 -> {
                (target as BaseAdManager).loadInterstitial(argument as Activity)
            }
            // The false flag is JobService's wantsReschedule, so the finished job is not
            // rescheduled.
            1 -> {
                val service: JobService = target as JobInfoSchedulerService
                service.jobFinished(argument as JobParameters, false)
            }
            2 -> {
                val fragment = target as DashboardFragment
                val behavior = argument as BottomSheetBehavior<*>
                val params = fragment.binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
                // Top margin and peek offset swap with the view model's flag: enabled gives an 8
                // dp margin and a 32 dp offset, disabled the reverse, both converted with the
                // system display density, e.g. 8 × 2.0 = 16 px.
                params.setMargins(0, ((if (fragment.mainViewModel.isEnabled()) 8f else 32f) * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)
                fragment.binding.contentLayout.layoutParams = params
                val offset = ((if (fragment.mainViewModel.isEnabled()) 32f else 8f) * Resources.getSystem().displayMetrics.density).toInt()
                // Stays 0 if the fragment has no activity or the measurement throws.
                var peekHeight = 0.0f
                val activity = fragment.activity
                if (activity != null) {
                    try {
                        val metrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(metrics)
                        // Peek height is the screen space below the content plus the offset, e.g.
                        // 2000 − 300 − 1200 + 64 = 564 px; y and height are read as they stand, so
                        // the content must already be laid out.
                        peekHeight = metrics.heightPixels.toFloat() - fragment.binding.contentLayout.y - fragment.binding.contentLayout.height + offset
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                behavior.setPeekHeight(ByteFormatter.roundToInt(peekHeight))
            }
            3 -> {
                // Kinds 3, 5 to 22 and 25 hand target and argument unchanged to a helper on an
                // InMobi class; these branches add no logic of their own.
                InMobiBanner.a(target as InMobiBanner, argument as Action)
            }
            4 -> {
                // Resumes the waiting coroutine with Unit directly on the current thread instead
                // of posting it again, when its dispatcher is the handler dispatcher given.
                with(target as KeyDispatcher<Unit>) { (argument as DispatcherKey).resumeUndispatched(Unit) }
            }
            5 -> {
                Cj.a(target as Tj, argument as Bitmap)
            }
            6 -> {
                D1.a(target as Context, argument as D1)
            }
            7 -> {
                Fc.a(target as J2, argument as Fc)
            }
            8 -> {
                // Kinds 8 and 10 call the same helper name; the cast of target to Int or Map
                // selects the overload.
                N5.a(target as Int, argument as Context)
            }
            9 -> {
                N5.b(target as WindowInsets, argument as Context)
            }
            10 -> {
                N5.a(target as Map<*, *>, argument as Context)
            }
            // Kinds 11 to 15 share one helper name and differ only in the argument's static type,
            // so the cast decides which overload runs.
            11 -> {
                Uk.a(target as Uk, argument as V1)
            }
            12 -> {
                Uk.a(target as Uk, argument as AdMetaInfo)
            }
            13 -> {
                Uk.a(target as Uk, argument as xk)
            }
            14 -> {
                Uk.a(target as Uk, argument as InMobiAdRequestStatus)
            }
            15 -> {
                Uk.a(target as Uk, argument as String)
            }
            16 -> {
                W1.a(target as W1, argument as RelativeLayout)
            }
            17 -> {
                ak.a(target as Intent, argument as Context)
            }
            18 -> {
                l1_2.a(target as l1_2, argument as xk)
            }
            19 -> {
                l1_2.a(target as l1_2, argument as pi)
            }
            20 -> {
                m3.a(target as V2, argument as m3)
            }
            21 -> {
                oh.a(target as ValueCallback, argument as nh)
            }
            22 -> {
                pi.d(target as pi, argument as String)
            }
            23 -> {
                val fragment = target as InfoMemoryFragment
                // The cast checks only the ObjectRef itself; a map holding other key or value
                // types fails later, at its first use.
                @Suppress("UNCHECKED_CAST")
                val values = argument as Ref.ObjectRef<Map<MemoryType, String>>
                val s = "Demo"
                // Percentage, free, used and total show the map's strings directly; a missing
                // entry leaves that view's text empty.
                val percentageView: TextView = fragment.binding.storagePercentage
                percentageView.text = values.element[MemoryType.PERCENTAGE]
                fragment.binding.storageItemFour.label.text = fragment.getString(R.string.memory_ram_free)
                fragment.binding.storageItemFour.value.text = values.element[MemoryType.FREE]
                fragment.binding.storageItemFive.label.text = fragment.getString(R.string.memory_ram_used)
                fragment.binding.storageItemFive.value.text = values.element[MemoryType.USED]
                fragment.binding.storageItemSix.label.text = fragment.getString(R.string.memory_ram_total)
                fragment.binding.storageItemSix.value.text = values.element[MemoryType.TOTAL]
                val percentage = values.element[MemoryType.PERCENTAGE]
                // Removes the percent sign and parses the rest as a whole number, e.g. "65%" → 65
                // → 0.65; a missing entry counts as 50, and text that is not an integer once % is
                // removed throws NumberFormatException.
                val usage = (if (percentage != null) Integer.parseInt(percentage.replace("%", "", false)) else 50) / 100.0f
                // 0.7 and below take the first colour because that branch is tested first, so 0.7
                // itself never reaches the second; above 0.9, or below 0, falls to the apps
                // colour.
                val textColor = if (0.0f <= usage && usage <= 0.7f) {
                    fragment.requireContext().getColor(R.color.colorMemoryImages)
                } else if (0.7f <= usage && usage <= 0.9f) {
                    fragment.requireContext().getColor(R.color.colorMemoryRam)
                } else {
                    fragment.requireContext().getColor(R.color.colorMemoryApps)
                }
                fragment.binding.storagePercentage.setTextColor(textColor)
                // Six rows in a fixed order, each showing Demo where the map has no entry; free
                // and total are not listed.
                val list = ArrayList<Pair<MemoryType, String>>()
                list.add(Pair(MemoryType.APP, values.element[MemoryType.APP] ?: "Demo"))
                list.add(Pair(MemoryType.IMAGE, values.element[MemoryType.IMAGE] ?: "Demo"))
                list.add(Pair(MemoryType.VIDEO, values.element[MemoryType.VIDEO] ?: "Demo"))
                list.add(Pair(MemoryType.AUDIO, values.element[MemoryType.AUDIO] ?: "Demo"))
                list.add(Pair(MemoryType.SYSTEM, values.element[MemoryType.SYSTEM] ?: "Demo"))
                list.add(Pair(MemoryType.OTHER, values.element[MemoryType.OTHER] ?: s))
                val adapter = StorageUsageAdapter(list)
                fragment.binding.storageUsageRecycler.adapter = adapter
                val bar: SegmentedProgressBar = fragment.binding.storageProgressBar

                val appsColor = fragment.requireContext().getColor(R.color.colorMemoryApps)
                val appsColor2 = fragment.requireContext().getColor(R.color.colorMemoryApps)
                val appsSize = values.element[MemoryType.APP]
                if (appsSize != null) {
                    appsSize.getParallelValue()
                }
                val appsTotal = values.element[MemoryType.TOTAL]
                if (appsTotal != null) {
                    appsTotal.getParallelValue()
                }
                // Each segment's fraction is its size over the total, both converted by
                // getParallelValue, e.g. 20 and 100 give 0.2; when either entry is missing the
                // segment gets the full 1.0.
                val appsSegment = SegmentContext(appsColor, appsColor2, if (appsSize != null && appsTotal != null) appsSize.getParallelValue().toFloat() / appsTotal.getParallelValue().toFloat() else 1.0f)

                val imagesColor = fragment.requireContext().getColor(R.color.colorMemoryImages)
                val imagesColor2 = fragment.requireContext().getColor(R.color.colorMemoryImages)
                val imagesSize = values.element[MemoryType.IMAGE]
                if (imagesSize != null) {
                    imagesSize.getParallelValue()
                }
                val imagesTotal = values.element[MemoryType.TOTAL]
                if (imagesTotal != null) {
                    imagesTotal.getParallelValue()
                }
                val imagesSegment = SegmentContext(imagesColor, imagesColor2, if (imagesSize != null && imagesTotal != null) imagesSize.getParallelValue().toFloat() / imagesTotal.getParallelValue().toFloat() else 1.0f)

                val videosColor = fragment.requireContext().getColor(R.color.colorMemoryVideos)
                val videosColor2 = fragment.requireContext().getColor(R.color.colorMemoryVideos)
                val videosSize = values.element[MemoryType.VIDEO]
                if (videosSize != null) {
                    videosSize.getParallelValue()
                }
                val videosTotal = values.element[MemoryType.TOTAL]
                if (videosTotal != null) {
                    videosTotal.getParallelValue()
                }
                val videosSegment = SegmentContext(videosColor, videosColor2, if (videosSize != null && videosTotal != null) videosSize.getParallelValue().toFloat() / videosTotal.getParallelValue().toFloat() else 1.0f)

                val audiosColor = fragment.requireContext().getColor(R.color.colorMemoryAudios)
                val audiosColor2 = fragment.requireContext().getColor(R.color.colorMemoryAudios)
                val audiosSize = values.element[MemoryType.AUDIO]
                if (audiosSize != null) {
                    audiosSize.getParallelValue()
                }
                val audiosTotal = values.element[MemoryType.TOTAL]
                if (audiosTotal != null) {
                    audiosTotal.getParallelValue()
                }
                val audiosSegment = SegmentContext(audiosColor, audiosColor2, if (audiosSize != null && audiosTotal != null) audiosSize.getParallelValue().toFloat() / audiosTotal.getParallelValue().toFloat() else 1.0f)

                val systemColor = fragment.requireContext().getColor(R.color.colorMemorySystem)
                val systemColor2 = fragment.requireContext().getColor(R.color.colorMemorySystem)
                val systemSize = values.element[MemoryType.SYSTEM]
                if (systemSize != null) {
                    systemSize.getParallelValue()
                }
                val systemTotal = values.element[MemoryType.TOTAL]
                if (systemTotal != null) {
                    systemTotal.getParallelValue()
                }
                val systemSegment = SegmentContext(systemColor, systemColor2, if (systemSize != null && systemTotal != null) systemSize.getParallelValue().toFloat() / systemTotal.getParallelValue().toFloat() else 1.0f)

                val otherColor = fragment.requireContext().getColor(R.color.colorMemoryOther)
                val otherColor2 = fragment.requireContext().getColor(R.color.colorMemoryOther)
                val otherSize = values.element[MemoryType.OTHER]
                if (otherSize != null) {
                    otherSize.getParallelValue()
                }
                val otherTotal = values.element[MemoryType.TOTAL]
                if (otherTotal != null) {
                    otherTotal.getParallelValue()
                }
                val otherSegment = SegmentContext(otherColor, otherColor2, if (otherSize != null && otherTotal != null) otherSize.getParallelValue().toFloat() / otherTotal.getParallelValue().toFloat() else 1.0f)

                val freeColor = fragment.requireContext().getColor(R.color.colorFree)
                val freeColor2 = fragment.requireContext().getColor(R.color.colorFree)
                val freeSize = values.element[MemoryType.FREE]
                if (freeSize != null) {
                    freeSize.getParallelValue()
                }
                val freeTotal = values.element[MemoryType.TOTAL]
                if (freeTotal != null) {
                    freeTotal.getParallelValue()
                }
                val freeSegment = SegmentContext(freeColor, freeColor2, if (freeSize != null && freeTotal != null) freeSize.getParallelValue().toFloat() / freeTotal.getParallelValue().toFloat() else 1.0f)

                // The bar receives the segments in this order, apps first and free last;
                // invalidate schedules a redraw so the new list is shown.
                bar.contexts = listOf(appsSegment, imagesSegment, videosSegment, audiosSegment, systemSegment, otherSegment, freeSegment)
                fragment.binding.storageProgressBar.invalidate()
            }
            24 -> {
                val player = target as PlayerController
                val update = argument as PlaybackUpdate
                // Each update acknowledges some operations; subtracting them leaves the count
                // still in flight, and the new playback info is applied only once that count
                // reaches 0.
                player.pendingOperationAcks -= update.operationAcks
                val remaining = player.pendingOperationAcks
                // The discontinuity reason is stored on the player, so one reported while
                // operations are still pending is used when the count finally reaches 0.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.playbackInfo.playWhenReady != player.playbackInfo.playWhenReady) {
                    val pendingChangeReason = update.playbackInfo.playWhenReadyChangeReason
                }
                if (remaining == 0) {
                    val timeline = update.playbackInfo.timeline
                    // If the timeline has just become empty, the masked window index and position
                    // are reset to -1 and 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline is taken to be a PlaylistTimeline with one child per
                        // media source snapshot; the counts are checked to match, and each
                        // snapshot then takes the child at its own index.
                        val timelines = (timeline as PlaylistTimeline).childTimelines
                        Checks.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (i in timelines.indices) {
                            (player.mediaSourceHolderSnapshots[i] as SourceSnapshot).updateTimeline(timelines[i])
                        }
                    }
                    var positionUs = -9223372036854775807L
                    var positionChanged = true
                    if (player.pendingDiscontinuity) {
                        // A discontinuity that starts exactly where the player already is, in the
                        // same period, is not reported as a position change.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // Outside ads the period-relative start is shifted into window time,
                            // e.g. 2,000,000 µs into a period that begins 500,000 µs into its
                            // window gives 2,500,000 µs; with an empty timeline or inside an ad
                            // the raw start is used.
                            positionUs = if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val state = update.playbackInfo
                                val periodId = state.periodId
                                val requestedPositionUs = state.discontinuityStartPositionUs
                                val uid = periodId.periodUid
                                val period = player.period
                                // getPeriodByUid fills the player's shared period object in place,
                                // so its offset is read right after the call.
                                timeline.getPeriodByUid(uid, period)
                                requestedPositionUs + period.positionInWindowUs
                            } else {
                                update.playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // The pending flag is cleared whether or not a change was reported, so the
                    // next batch of acknowledgements starts without it.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(update.playbackInfo, 1, positionChanged, player.pendingDiscontinuityReason, positionUs, -1, false)
                }
            }
            25 -> {
                // Passes the listener and the string to a static SDK helper, like the other InMobi
                // kinds.
                InMobiSdk.b(target as SdkInitializationListener, argument as String)
            }
            26 -> {
                val period = target as ProgressivePeriod
                val seekIndex = argument as SeekIndex
                // When ICY headers are present the stream is exposed as unseekable, with the same
                // sentinel duration tested below, whatever the extracted map says.
                period.seekMap = if (period.icyHeaders == null) seekIndex else UnseekableIndex(-9223372036854775807L)
                // The duration, and the seekable flag sent to the listener, come from the argument
                // map, not from the replacement set just above.
                period.durationUs = seekIndex.getDurationUs()
                var live = false
                // Live needs both an unknown input length and the sentinel duration from the map;
                // either one alone leaves live false.
                if (!period.isLengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                    live = true
                }
                period.isLive = live
                period.dataType = if (live) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, seekIndex.isSeekable(), period.isLive)
                // A released period skips finishing preparation, but the listener has already been
                // told about the new source info.
                if (!period.released) {
                    period.maybeFinishPrepare()
                }
            }
            27 -> {
                val wrapper = target as CallbackWrapper
                // Locking on the stats makes their latest updates visible before the event is sent.
                synchronized(argument as DecoderStats) {}
                // The wrapped listener must be the player's component listener; the same stats
                // object locked above is then passed to onAudioDisabled.
                val listener = wrapper.listener as PlayerListener
                listener.onAudioDisabled(argument)
            }
            28 -> {
                val track = target as AudioTrack
                val releaseCallback = argument as com.moloco.sdk.internal.d
                // The finally block runs even if flush or release throws, so the callback and the
                // counter update are always reached.
                try {
                    track.flush()
                    track.release()
                } finally {
                    releaseCallback.d()
                    synchronized(AudioOutput.releaseExecutorLock) {
                        // The counter is changed under the shared lock; the release that brings it
                        // to 0 shuts the executor down and sets the field to null, and !! throws
                        // if the field is already null at that point.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            else -> {
                (target as EventTarget).onEvent(argument as EventPayload)
            }
        }
    }
}
