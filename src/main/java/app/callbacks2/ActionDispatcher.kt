/*
 * Adapts one single-argument function to many unrelated callbacks. The mode fixed at construction
 * picks one branch, and that branch casts the captured target and the incoming value to the types
 * it expects, then acts on them. Modes 0–14 pass both to static a() helpers of the imported
 * classes. Modes 15–21 update a fragment's button state, run a client-config block, or complete,
 * cancel or dispose coroutine jobs and handles. Mode 22 and every other mode install result
 * adapters on junk fragments. A target or value of the wrong type for the mode fails at the cast,
 * and branches from 15 onward return Unit.
 */
package app.callbacks2

import com.inmobi.media.Be
import com.inmobi.media.J2
import com.inmobi.media.Kh
import com.inmobi.media.Lf
import com.inmobi.media.Sa
import com.inmobi.media.U5
import com.inmobi.media.W
import com.inmobi.media.Y5
import com.inmobi.media.Z
import com.inmobi.media.Z5
import com.inmobi.media.a2_2
import com.inmobi.media.e6_2
import com.inmobi.media.ke_2
import com.inmobi.media.nf
import com.inmobi.media.pb_2
import com.inmobi.media.pi
import com.inmobi.media.q4_2
import com.inmobi.media.qa_2
import com.inmobi.media.qb_2
import com.inmobi.media.v5_2
import com.inmobi.media.v7_2
import com.inmobi.media.wk
import com.utils.antivirustoolkit.ui.intro.IntroFragment
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment
import filemanager.JunkDetailsAdapter
import filemanager.JunkSuccessAdapter
import app.filedirs.FileDirItem as FileItem
import app.bytes.ByteFormatter
import junk.JunkType
import observers.JunkDetailsObserver
import kotlinx.coroutines.cancel
import org.json.JSONObject

// Runs the callback selected by mode on the captured target
class ActionDispatcher(
    val target: Any?,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * The suppression covers the unchecked generic casts in mode 22 and the else branch. Mode is
     * never range-checked, so any value other than 0–22 takes the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?,
    ): Any? = when (mode) {
        // In mode 0 the target is cast to a Set rather than to the class whose a() is called.
        // Modes 7, 9 and 13 likewise pair a helper with a different target type.
        0 -> Kh.a(target as Set<*>, value as q4_2?)
        1 -> Sa.a(target as Sa, value as J2?)
        2 -> U5.a(target as U5, value as JSONObject?)
        3 -> Y5.a(target as Y5, value as String?)
        4 -> Z.a(target as Z, value as W?)
        5 -> Z5.a(target as Z5, value as JSONObject?)
        6 -> a2_2.a(target as a2_2, value as e6_2?)
        7 -> ke_2.a(target as Be, value as Short?)
        8 -> nf.a(target as nf, value as Throwable?)
        9 -> pb_2.a(target as qb_2, value as W?)
        // Mode 10 casts to a non-null Boolean, so a null value throws here instead of reaching the
        // helper.
        10 -> pi.a(target as pi, value as Boolean)
        11 -> qa_2.a(target as qa_2, value as e6_2?)
        12 -> v5_2.a(target as v5_2, value as Throwable?)
        13 -> v7_2.a(target as Lf, value as pi?)
        14 -> wk.a(target as wk, value as J2?)
        15 -> {
            val fragment = target as IntroFragment
            // Only whether the value is null matters here; its content is never read, and a null
            // value leaves the fragment unchanged.
            if (value != null) {
                // A null flag counts as not off, because only an explicit false makes this true.
                val flagOff =
                    fragment.mainViewModel.flagLiveData.value == false
                val checked = fragment.binding.d.isChecked
                // The pair is stored before updateButtonState runs, so that call sees the current
                // flag and checkbox state.
                fragment.checkStates = Pair(
                    flagOff, checked
                )
                fragment.updateButtonState()
            }
            Unit
        }

        16 -> {
            val block = target as com.moloco.sdk.internal.http.a_2
            val config = value as io.ktor.client.HttpClientConfig<*>
            // Runs the captured block on the HttpClientConfig passed in.
            block.invoke(config)
            Unit
        }

        17 -> {
            // Mode 17 completes the captured job whenever it is invoked.
            val job = target as kotlinx.coroutines.CompletableJob
            val cause = value as Throwable?
            job.complete()
            Unit
        }

        18 -> {
            val job: kotlinx.coroutines.CompletableJob = target as kotlinx.coroutines.CompletableJob
            val cause = value as Throwable?
            val logger = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
            // Mode 18 copies the engine job's outcome onto the request job. A failure cancels the
            // request job with the cause attached, and a normal finish completes it; each path
            // writes a trace log first.
            if (cause != null) {
                logger.trace("Cancelling request because engine Job failed with error: $cause")
                job.cancel("Engine failed", cause)
            } else {
                logger.trace("Cancelling request because engine Job completed")
                job.complete()
            }
            Unit
        }

        19 -> {
            val handle = target as kotlinx.coroutines.DisposableHandle
            val cause = value as Throwable?
            handle.dispose()
            Unit
        }

        20 -> {
            val holder = target as io.ktor.client.request.HttpRequestBuilder
            val cause = value as Throwable?
            val job = holder.executionContext as kotlinx.coroutines.CompletableJob
            if (cause == null) {
                job.complete()
            } else {
                job.completeExceptionally(
                    cause
                )
            }
            Unit
        }

        21 -> {
            // Mode 21 cancels the job without giving a cause.
            val job: kotlinx.coroutines.Job = target as kotlinx.coroutines.Job
            val cause = value as Throwable?
            job.cancel(null)
            Unit
        }

        22 -> {
            val fragment = target as JunkDetailsFragment
            val map = value as HashMap<JunkType, ArrayList<FileItem>?>
            // The map must hold a non-null list under the fragment's type. A missing key or a null
            // list throws at the !!, and no adapter is installed.
            fragment.adapter =
                JunkDetailsAdapter(
                    fragment.requireActivity(),
                    map[fragment.type]!!,
                    vb.d0_2(5)
                )
            // The observer is registered before the adapter is attached to the recycler view.
            fragment.adapter.registerAdapterDataObserver(
                JunkDetailsObserver(
                    fragment
                )
            )
            fragment.binding.recyclerView.adapter = fragment.adapter
            Unit
        }

        else -> {
            val fragment = target as JunkSuccessFragment
            // A null list throws here. An empty list skips the adapter and can only change the
            // size text.
            val list = value as ArrayList<FileItem>?
            if (list!!.isNotEmpty()) {
                fragment.adapterResult =
                    JunkSuccessAdapter(list)
                fragment.binding.junkResultList.adapter = fragment.adapterResult
                // When isEnabled() returns true, the size shows fixed text instead of the computed
                // total.
                if (fragment.mainViewModel.isEnabled()) fragment.binding.size.text =
                    "123 Mb"
                else {
                    // The total is timeLiveData's value (0 when null) plus the size of every
                    // listed item. For example, 1000 stored plus items of 200 and 300 formats
                    // 1500.
                    fragment.binding.size.text = ByteFormatter.format(
                        (fragment.mainViewModel.timeLiveData.value
                            ?: 0L) + fragment.adapterResult.items.sumOf { it.size })
                }
                // batteryLiveData is reset to an empty list after the results are shown.
                fragment.mainViewModel.batteryLiveData.value = arrayListOf<FileItem>()
            } else {
                // With no items, the text is rewritten only when timeLiveData is not 0. A null
                // value passes this test and then formats as 0.
                if (!(fragment.mainViewModel.timeLiveData.value == 0L)) {
                    fragment.binding.size.text =
                        ByteFormatter.format(
                            fragment.mainViewModel.timeLiveData.value ?: 0L
                        )
                }
            }
            Unit
        }
    }
}
