// The copied fast-scroller job reaches into RecyclerViewFastScroller's private parts
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common2

import android.net.ConnectivityManager
import androidx.compose.runtime.snapshotFlow
import app.progress.CoroutineTask as AdEventLambda
import coil.compose.AsyncImagePainter as ComposeState
import app.analytics.events.ComposeStateCollector
import app.antivirus.AntivirusHolder
import app.battery.BatteryViewModel
import io.ktor.utils.io.jvm.javaio.RawSourceChannel as ByteSourceHolder
import app.model.AnalyticsCategory
import app.dashboard.AppSectionCollector
import app.dashboard.DashboardViewModel
import app.data.queries.BranchedCallback as AdEventTarget
import app.data.SectionListFlowBlock
import com.moloco.sdk.acm.eventprocessing.h_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.c1_2
import com.moloco.sdk.internal.services.b0_2
import com.moloco.sdk.j2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.utils.antivirustoolkit.data.models.AppSectionModel
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.ByteReadChannel
import java.io.EOFException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

/**
 * Suspend state machine holding the kind of work, its label and its receiver.
 */
class SuspendStateMachine(
    val kind: Int,
    val label: Int,
    val receiver: Any?,
) {
    // param is the lambda argument: the flow collector for kind 8, the coroutine scope otherwise
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(param: Any?): Any? {
        // The result of invoke is whatever the chosen branch yields, so callers must know the
        // kind; branches that end in Unit discard the inner result, and any kind not listed from 0
        // to 28, including negatives, falls to the last branch.
        return when (kind) {
            // Kind 0 waits the scroller's handleVisibilityDuration in milliseconds before acting,
            // so a duration of 300 delays the call by 300 ms; cancelling the coroutine during the
            // delay skips the call.
            0 -> run { val view = receiver as RecyclerViewFastScroller
                delay(view.handleVisibilityDuration.toLong())
                // false is passed to animateVisibility along with the handle image view taken from
                // the same scroller.
                view.run { FastScrollerAccess.animateVisibility(this, FastScrollerAccess.handleImageView(this), false) } }
            // Each event in i is handed to d on the IO dispatcher one at a time, since withContext
            // suspends until that block finishes before the next event starts.
            1 -> run { for (event in com.moloco.sdk.acm.c_2.i) {
                    val processor = com.moloco.sdk.acm.c_2.eventProcessor
                    withContext(
                        Dispatchers.IO,
                        com.moloco.sdk.acm.eventprocessing.d(event, processor, null) as suspend CoroutineScope.() -> Any?
                    )
                }
                // Events in j go to the other d overload, with the processor and event in the
                // reverse order and a trailing 0, still one at a time on IO.
                for (event in com.moloco.sdk.acm.c_2.j) {
                    val processor = com.moloco.sdk.acm.c_2.eventProcessor
                    withContext(
                        Dispatchers.IO,
                        com.moloco.sdk.acm.eventprocessing.d(processor, event, null, 0) as suspend CoroutineScope.() -> Any?
                    )
                }
                // Both lists are cleared only after every event has been handled; if any call
                // throws, neither list is cleared.
                com.moloco.sdk.acm.c_2.i.clear()
                com.moloco.sdk.acm.c_2.j.clear() }
            // Kind 2 sends one event from the receiver through the same d overload used for list
            // j, on IO.
            2 -> run { val processor = com.moloco.sdk.acm.c_2.eventProcessor
                val event = receiver as com.moloco.sdk.acm.e
                withContext(
                    Dispatchers.IO,
                    com.moloco.sdk.acm.eventprocessing.d(processor, event, null, 0) as suspend CoroutineScope.() -> Any?
                )
                Unit }
            // Kind 3 sends one event from the receiver through the d overload used for list i.
            3 -> run { val processor = com.moloco.sdk.acm.c_2.eventProcessor
                val event = receiver as com.moloco.sdk.acm.i_2
                withContext(
                    Dispatchers.IO,
                    com.moloco.sdk.acm.eventprocessing.d(event, processor, null) as suspend CoroutineScope.() -> Any?
                )
                Unit }
            // The receiver is run as a parameterless suspend function, and its result becomes the
            // result of invoke.
            4 -> run { (receiver as suspend () -> Any?)() }
            5 -> run { MolocoLogger.info("InitApi", "Successful Init")
                // The whole response body is read as a byte array before being passed on, so this
                // suspends until the body has been received.
                val bytes = (receiver as HttpResponse).body<ByteArray>()
                j2_2.o(bytes) }
            // Kind 6 polls the connectivity service until an active network has any of transport
            // types 1, 0 or 3, then returns true.
            6 -> run { val service = receiver as b0_2
                while (true) {
                    val cm = service.a
                        .getSystemService("connectivity") as ConnectivityManager
                    // A null active network or null capabilities counts as no connection, and the
                    // loop logs and waits again.
                    val network = cm.getActiveNetwork()
                    if (network != null) {
                        val capabilities = cm.getNetworkCapabilities(network)
                        if (capabilities != null && (capabilities.hasTransport(1)
                                || capabilities.hasTransport(0)
                                || capabilities.hasTransport(3))
                        ) {
                            break
                        }
                    }
                    MolocoLogger.info("ConnectivityServiceImpl", "waiting because of no network connection")
                    // Each failed check costs 100 ms, so ten failed checks take about one second
                    // before the eleventh; the loop has no upper limit and ends only on success or
                    // cancellation.
                    delay(100L)
                }
                true }
            7 -> run { val holder = receiver as l_2
                // If b is null, the fixed text UNKNOWN_MTID is passed in its place.
                holder.c.i(
                    holder.a.a,
                    holder.a.d.b ?: "UNKNOWN_MTID",
                    false
                ) }
            // Kind 8 ignores the receiver and emits a single null to the collector given as param.
            8 -> run { (param as FlowCollector<Any?>).emit(null) }
            9 -> run { val renderer = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c_2).d
                // The two flows are combined with f0_2, and first suspends until a combined value
                // satisfies c1_2; that value is returned, and if the combined flow completes with
                // no match, first throws NoSuchElementException.
                combine(
                    renderer.e,
                    renderer.i,
                    f0_2(3, 1, null) as suspend (Any?, Any?) -> Any?
                ).first(c1_2(2, 5, null) as suspend (Any?) -> Boolean) }
            // Kind 10 works like kind 9 but reads flows f and j, with different f0_2 and c1_2
            // variants.
            10 -> run { val renderer = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e).c
                combine(
                    renderer.f,
                    renderer.j,
                    f0_2(3, 2, null) as suspend (Any?, Any?) -> Any?
                ).first(c1_2(2, 7, null) as suspend (Any?) -> Boolean) }
            // Kinds 11, 12 and 13 share one branch, each emitting Unit into c.
            11, 12, 13 -> run { (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c_2).c.emit(Unit) }
            // collectLatest cancels the handler still working on an older value as soon as a newer
            // one arrives, so only the latest value is sure to be fully handled.
            14 -> run { j_2(
                    VastActivity.d_3,
                    AdEventLambda(receiver as AdEventTarget, null, 15),
                    1
                ).collectLatest(c1_2(2, 8, null) as suspend (Any?) -> Unit) }
            // Kind 15 passes the parser from the receiver to F and returns its result.
            15 -> run { k1_2.F(receiver as XmlPullParser) }
            16 -> run { val ad = receiver as m_2
                // holds the last collected value between emissions
                val last = Ref.ObjectRef<Any?>()
                // collect suspends until the flow from l completes, and every value goes to the
                // same AdViewHolder sharing last.
                ad.g.l().collect(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder(1, last, ad)
                ) }
            // Kinds 17, 18 and 19 run an h_2 block on the Main dispatcher with a different
            // selector each time (8, 9, 10) and return Unit.
            17 -> run { withContext(
                    Dispatchers.Main,
                    h_2(receiver as g_2, null, 8) as suspend CoroutineScope.() -> Any?
                )
                Unit }
            18 -> run { withContext(
                    Dispatchers.Main,
                    h_2(
                        receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2,
                        null,
                        9
                    ) as suspend CoroutineScope.() -> Any?
                )
                Unit }
            19 -> run { withContext(
                    Dispatchers.Main,
                    h_2(
                        receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f,
                        null,
                        10
                    ) as suspend CoroutineScope.() -> Any?
                )
                Unit }
            // The receiver is a plain function wrapped by b_2 so that it runs on Main.
            20 -> run { withContext(
                    Dispatchers.Main,
                    com.moloco.sdk.internal.scheduling.b_2(receiver as () -> Any?, null, 1) as suspend CoroutineScope.() -> Any?
                )
                Unit }
            // Kind 21 never returns normally; every 500 ms it stores an n_2 built from J and O
            // into e. It stops only when the coroutine is cancelled, which delay reports by
            // throwing.
            21 -> run { while (true) {
                    val player = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f
                    val exoPlayer = player.o
                    // When o is null, that pass writes nothing and just waits for the next one.
                    if (exoPlayer != null) {
                        player.e.value = n_2(exoPlayer.J(), exoPlayer.O())
                    }
                    delay(500L)
                } }
            // d_3 on the receiver is called as a parameterless suspend function.
            22 -> run { ((receiver as z0).d_3 as suspend () -> Any?)() }
            23 -> run { val state = receiver as ComposeState
                // snapshotFlow emits again whenever the state it reads changes, and mapLatest
                // cancels any mapping still running for an older value, so the collector sees
                // results only for the newest states.
                snapshotFlow(androidx.room.i_2(state, 27) as () -> Any?)
                    .mapLatest(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(state, null, 6) as suspend (Any?) -> Any?
                    )
                    .collect(ComposeStateCollector(state)) }
            24 -> run { val holder = receiver as AntivirusHolder
                // Collecting with no action runs the update flow to completion and discards what
                // it emits.
                holder.repository.updateSection(AppSectionModel("ANTIVIRUS", 0, 0L, 0L)).collect() }
            // await suspends until the deferred finishes and rethrows its exception if it failed.
            25 -> run { (receiver as Deferred<*>).await() }
            // One zeroed section is built for every category except JUNK, in enum order; an enum
            // of five entries including JUNK gives four sections.
            26 -> run { val sections = ArrayList<AppSectionModel>()
                for (category in AnalyticsCategory.values().toList()) {
                    if (category != AnalyticsCategory.JUNK) {
                        sections.add(AppSectionModel(category.toString(), 0, 0L, 0L))
                    }
                }
                val repository = (receiver as DashboardViewModel).repository
                // flowOn moves the SectionListFlowBlock work onto IO, while AppSectionCollector
                // still receives values in the caller's context.
                flow(SectionListFlowBlock(repository, sections, null, 0) as suspend FlowCollector<Any?>.() -> Unit)
                    .flowOn(Dispatchers.IO)
                    .collect(AppSectionCollector) }
            // Kind 27 waits on the channel with a minimum of 1 and returns the result of
            // awaitContent.
            27 -> run { (receiver as ByteReadChannel).awaitContent(1) }
            28 -> run { val holder = receiver as ByteSourceHolder
                val source = holder.source
                val buffer = holder.buffer
                var read = 0L
                // label acts as the byte target: with label 8 and an empty buffer, reads of 5 and
                // then 4 bytes leave 9 buffered and end the loop with read at 4.
                while (buffer.size < label && read >= 0L) {
                    // read is set to -1 before each attempt, so an EOFException leaves it at -1
                    // and stops the loop.
                    read = -1L
                    try {
                        read = source.readAtMostTo(buffer, Long.MAX_VALUE)
                    } catch (eof: EOFException) {
                        // end of input: read stays -1
                    }
                }
                // Only a read of -1 closes the source, completes the job and sets the close token;
                // reaching the target leaves the source open.
                if (read == -1L) {
                    source.close()
                    holder.job.complete()
                    holder.closedToken = CloseToken(null)
                }
                Unit }
            else -> run { val vm = receiver as BatteryViewModel
                // The BatteryViewModel branch mirrors kind 24 but updates the BATTERY_INFO
                // section.
                vm.repository.updateSection(AppSectionModel("BATTERY_INFO", 0, 0L, 0L)).collect() }
        }
    }
}
