// The copied jobs reach into private parts of CircularProgressBar, RecyclerViewFastScroller, WilliamChart and media3
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import app.analytics.ErrorCode
import app.analytics.EventReporter
import app.analytics.EventType
import app.callbacks.CallbackHolder
import app.bytes.ByteFormatter
import app.ignite.IgniteConnection
import app.logging.LogHolder
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod as FragmentAppsMonitoringBinding
import app.player.PlayerAccess
import com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection
import app.refs.TrackedReference
import androidx.media3.extractor.Extractor as Releasable
import app.analytics.EventReporter as HeaderUtils
import com.bumptech.glide.RequestManager
import com.bytedance.sdk.openadsdk.core.ue.ka.ggv
import com.db.williamchart.view.LineChartView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.simplemobiletools.commons.views.MyRecyclerView
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import java.lang.ref.ReferenceQueue

// Shared runnable; kind selects which job runs against target.
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int): Runnable {

    /**
     * The view argument is ignored; only chart becomes the target, paired with kind 4, so run()
     * later prepares that chart's renderer.
     */
    constructor(view: LineChartView, chart: LineChartView) : this(chart, 4)

    /**
     * Dispatches on kind, with each branch casting target to the type it expects. Any kind other
     * than 0 to 9 falls through to the InfoWifiFragment branch, so a mismatched target and kind
     * fails at the cast with a ClassCastException.
     */
    override fun run() {
        when (kind) {
            5 -> (target as CallbackHolder).callback.run()
            6 -> {
                val connection = target as IgniteConnection
                // Holding connection.lock for the whole bind means that other code locking the
                // same object cannot interleave with the bind attempt.
                synchronized(connection.lock) {
                    val intent = Intent()
                    val pkg = connection.servicePackage
                    intent.setClassName(pkg, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    val context = connection.context
                    if (context != null) {
                        try {
                            context.bindService(intent, connection, 1)
                        } catch (t: Throwable) {
                            LogHolder.instance.logger?.e("Failed to bind IgniteRemoteService", t)
                            // A failure whose message contains "Too many bind requests" is only
                            // logged. Every other failure is also reported, including one with a
                            // null message, because the null-safe check yields null, which is not
                            // true.
                            if (t.message?.contains("Too many bind requests") != true) {
                                EventReporter.report(EventType.ONE_DT_GENERAL_ERROR, HeaderUtils.buildError(t, ErrorCode.IGNITE_SERVICE_UNAVAILABLE))
                            }
                        }
                    }
                }
            }
            7 -> {
                val controller = target as ggv
                // With no player, the method returns without reposting, so polling stops until
                // something posts this runnable again.
                if (PlayerAccess.getPlayer(controller) == null) return
                val succeed = controller.ub()
                // Consecutive ticks with an unchanged position add pollInterval to
                // bufferingDuration. With a 200 ms interval and a zero start, the duration goes 0,
                // 200, 400, so the third unchanged tick is the first to pass the 400 check and
                // start buffering. Any throwable in this block is swallowed, and the rest of the
                // tick still runs.
                if (succeed > 0 && controller.ok() && PlayerAccess.lastPosition(controller) != Long.MIN_VALUE) try {
                    if (PlayerAccess.lastPosition(controller) == succeed) {
                        if (!PlayerAccess.isBuffering(controller) && PlayerAccess.bufferingDuration(controller) >= 400L) {
                            PlayerAccess.dispatchInfo(controller, 701, 800)
                            PlayerAccess.setBuffering(controller, true)
                        }
                        PlayerAccess.setBufferingDuration(controller, PlayerAccess.bufferingDuration(controller) + PlayerAccess.pollInterval(controller))
                    } else {
                        // When the position moves after buffering has started, the accumulated
                        // duration is added to the total before the end info is dispatched and
                        // recorded. The duration and flag are cleared whether or not buffering was
                        // active.
                        if (PlayerAccess.isBuffering(controller)) {
                            PlayerAccess.setTotalBufferingTime(controller, PlayerAccess.totalBufferingTime(controller) + PlayerAccess.bufferingDuration(controller))
                            PlayerAccess.dispatchInfo(controller, 702, 800)
                            PlayerAccess.totalBufferingTime(controller)
                            PlayerAccess.recordBuffering(controller)
                        }
                        PlayerAccess.setBufferingDuration(controller, 0L)
                        PlayerAccess.setBuffering(controller, false)
                    }
                } catch (t: Throwable) { t.message }
                // Progress is sent only when the position changed since the last tick, but
                // lastPosition is refreshed on every tick that passes this check.
                if (controller.xg() > 0) {
                    val time  = PlayerAccess.lastPosition(controller)
                    if (time != succeed) {
                        PlayerAccess.notifyProgress(controller, succeed, controller.xg())
                    }
                    PlayerAccess.setLastPosition(controller, succeed)
                }
                // Reschedules itself after pollInterval until rox() is true. On that final tick,
                // it instead reports xg() as both values and posts nothing further.
                if (!controller.rox()) {
                    PlayerAccess.handler(controller)?.postDelayed(this, PlayerAccess.pollInterval(controller))
                } else {
                    PlayerAccess.notifyProgress(controller, controller.xg(), controller.xg())
                }
            }
            8 -> {
                val view = target as MyRecyclerView
                // The scroll repeats only while p or q stays true, and p is checked first if both
                // are set. Once both are false, nothing is reposted, so the loop ends.
                val delay = view.a
                val handler = view.d
				if (view.p) {
					view.scrollBy(0, -view.o)
					handler.postDelayed(this, delay)
				} else if (view.q) {
					view.scrollBy(0, view.o)
					handler.postDelayed(this, delay)
				}
            }
            9 -> {
                val listener = target as com.moloco.sdk.internal.publisher.nativead.o_2
                // remove() blocks until a tracked reference is enqueued, and the loop runs until
                // the thread is interrupted, so this kind needs its own thread.
                while (true) {
                    try {
                        // Each dequeued reference is cast to TrackedReference and handed to v. A
                        // non-matching entry would throw a ClassCastException, which this catch
                        // does not handle.
                        listener.v((listener.d_3 as ReferenceQueue<*>).remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        // Re-setting the interrupt flag after catching the exception leaves the
                        // interruption visible to the thread's owner before the loop exits.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            0 -> {
                (target as RecyclerViewFastScroller).run { FastScrollerAccess.animateVisibility(this, popupTextView, false) }
            }

            // The RequestManager registers itself as a listener on its own lifecycle.
            1 -> (target as RequestManager).lifecycle.addListener(target)
            2 -> {
                val that = target as CircularProgressBar
                // Each run reposts indeterminateModeRunnable after 1500 ms, so the cycle continues
                // for as long as indeterminateMode stays true. The direction is flipped before the
                // animation is chosen. For example, TO_RIGHT becomes TO_LEFT, which then animates
                // to progressMax.
                if (that.indeterminateMode) {
                    val delay = 1500L
                    that.indeterminateModeHandler?.postDelayed(that.indeterminateModeRunnable, 1500)
                    that.progressDirectionIndeterminateMode = if (that.run { progressDirectionIndeterminateMode.isToRight() }) ProgressDirection.TO_LEFT else ProgressDirection.TO_RIGHT
                    if (that.run { progressDirectionIndeterminateMode.isToRight() }) {
                        that.setProgressWithAnimation(0f, delay)
                    } else {
                        that.setProgressWithAnimation(that.progressMax, delay)
                    }
                }
            }
            3 -> {
                val frag = target as FragmentAppsMonitoringBinding
                // Every sample queue is reset, and any DRM session it holds is released before its
                // session and format fields are nulled.
                for (w in frag.sampleQueues) {
                    w.reset(true)
                    val session = w.currentDrmSession
                    if (session != null) {
                        session.release(w.drmEventDispatcher)
                        w.currentDrmSession = null
                        w.downstreamFormat = null
                    }
                }
                val bitmapRequester = frag.progressiveMediaExtractor as BundledExtractorsAdapter
                val sequence = bitmapRequester.extractor
                // After release, the extractor is set to null, so a repeated run skips the
                // release. The input is cleared in either case.
                if (sequence != null) {
                    (sequence as Releasable).release()
                    bitmapRequester.extractor = null
                }
                bitmapRequester.extractorInput = null
            }
            4 -> {
                val chart = target as LineChartView
                val render = chart.renderer
                val cfg = chart.chartConfiguration
                // Runs the renderer's preDraw step with the chart's current configuration.
                render.preDraw(cfg)
            }
            else -> {
                val fragment = target as InfoWifiFragment
                // TrafficStats totals count bytes since device boot, so this tick's speeds come
                // from differences against the previous tick's samples.
                val currentRxBytes = TrafficStats.getTotalRxBytes()
                val currentTxBytes = TrafficStats.getTotalTxBytes()

                // Zero means no earlier sample, so the first tick only stores a baseline. A
                // 1,048,576-byte change gives 1 / 0.125 = 8, and a 524,288-byte one gives 4.
                if (fragment.lastCheckTime != 0L) {
                    // lastCheckTime holds the previous received-byte total, not a time. Since
                    // ticks are 1000 ms apart, this gives the received change in MiB multiplied by
                    // 8 for that second.
                    val speedReceive = (currentRxBytes - fragment.lastCheckTime) / 1024.0 / 1024.0 / 0.125
                    fragment.lastSyncTime = ByteFormatter.roundToInt(speedReceive).toLong()
                }
                if (fragment.lastUpdateTime != 0L) {
                    val speedTransmit = (currentTxBytes - fragment.lastUpdateTime) / 1024.0 / 1024.0 / 0.125
                    fragment.lastRefreshTime = ByteFormatter.roundToInt(speedTransmit).toLong()
                }
                val totalTraffic = currentRxBytes + currentTxBytes
                // This is the cumulative received plus sent total in GiB. For example,
                // 2,147,483,648 bytes gives 2.0.
                fragment.trafficGb = totalTraffic / 1024f / 1024f / 1024f
                // The labels are written only when premiumFlag is exactly false. A null or true
                // value skips the text, but the speeds and baselines below are still updated.
                if (fragment.viewModel.premiumFlag.value == false) {
                    fragment.binding.downloadSpeedText.setText(fragment.lastSyncTime.toString())
                    fragment.binding.uploadSpeedText.setText(fragment.lastRefreshTime.toString())
                }
                // The baselines are saved only after both differences are computed. Storing them
                // earlier would make every difference zero.
                fragment.lastCheckTime = currentRxBytes
                fragment.lastUpdateTime = currentTxBytes
                fragment.refreshInfo()
                val conManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Sampling continues every second only while Wi-Fi reports connected. A null
                // NetworkInfo or a disconnect stops the loop.
                if (conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true)
                    fragment.handler.postDelayed(this, 1000)
            }
        }
    }
}
