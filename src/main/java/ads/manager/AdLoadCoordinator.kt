/*
 * Turns the ad manager's LiveData state into suspend calls that wait, up to a timeout, for a
 * consent answer or for an ad to become ready. Each method creates a CompletableDeferred and Ref
 * holders, passes LiveDataObserver instances that write into those holders to tasks started on a
 * dispatcher, and then waits on the deferred. After the wait, it starts a second task with the
 * same observers. Local holders are shared only by the observers and tasks built within the same
 * call.
 */
package ads.manager

import androidx.lifecycle.compose.a_2
import app.common2.SuspendStateMachine
import app.continuation.CoroutineBuilders
import kotlinx.coroutines.CompletableDeferred as FlowSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull
import app.progress.CoroutineTask
import kotlin.Pair as Pair2
import com.moloco.sdk.internal.publisher.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v0_2
import kotlin.jvm.internal.Ref

class AdLoadCoordinator {

    /**
     * Returns the pair produced through timeoutSignal, or (false, false) when the timed wait
     * yields null, for example when neither observer reports before timeoutMillis runs out.
     */
    suspend fun loadConsentState(
        manager: BaseAdManager,
        timeoutMillis: Long
    ): Pair2<Boolean, Boolean> {
        val timeoutSignal = FlowSourceImpl<Pair2<Boolean, Boolean>>()
        // Both holders start null. consentObserver (mode 0) fills resultHolder and adsObserver
        // (mode 1) fills doneHolder, and each invokes timeoutDispatch after writing.
        val resultHolder = Ref.ObjectRef<Boolean?>()
        val doneHolder = Ref.ObjectRef<Boolean?>()
        val timeoutDispatch = a_2(
            resultHolder, doneHolder, 5, timeoutSignal
        )
        val consentObserver = LiveDataObserver<Boolean>(
            resultHolder, timeoutDispatch, 0
        )
        val adsObserver = LiveDataObserver<Boolean>(
            doneHolder, timeoutDispatch, 1
        )
        val consentRequester = v0_2(
            manager, consentObserver, adsObserver,
            timeoutDispatch, resultHolder, doneHolder, null
        )
        // The requester runs on Dispatchers.IO while this coroutine goes on to the timed wait, so
        // the observers may fire before or during that wait.
        CoroutineBuilders.runOn(Dispatchers.IO, consentRequester)

        val timeoutCoroutine = com.moloco.sdk.internal.services.analytics.a_2(
            timeoutMillis, timeoutSignal, null, 3
        )
        val consentResult = CoroutineBuilders.runWithTimeout(
            timeoutMillis, timeoutCoroutine
        )
        // The cast is to a nullable pair, so a null result becomes (false, false) instead of
        // throwing.
        val result = consentResult as Pair2<Boolean, Boolean>? ?: Pair2(false, false)

        // This task starts after the wait whatever its outcome, using the same observer instances
        // the requester received.
        val reObserver = u_2(
            manager, consentObserver, adsObserver, null, 6
        )
        CoroutineBuilders.runOn(Dispatchers.IO, reObserver)

        result.toString()
        return result
    }

    /**
     * Resolves true as soon as a true readiness value is observed. It resolves false on the third
     * update if that update is false, or when the wait times out.
     */
    suspend fun checkAdAvailable(
        resultHolder: BaseAdManager,
        timeoutMillis: Long
    ): Boolean {
        val readySignal = FlowSourceImpl<Boolean>()
        // Counts every onChanged call on readyDispatch. With updates false, false, false the third
        // one completes false, while a true completes true at any count.
        val availableHolder = Ref.IntRef()
        // Mode 2 counts updates in availableHolder and completes readySignal. Tasks 23 and 24 observe a LiveData, so
        // they run on the main thread.
        val readyDispatch = LiveDataObserver<Boolean>(
            availableHolder, readySignal, 2
        )

        val observer2 = CoroutineTask(
            resultHolder, readyDispatch, null, 23
        )
        CoroutineBuilders.runOn(Dispatchers.Main, observer2)

        val timeoutCoroutine = SuspendStateMachine(25, 0, readySignal)
        // withTimeoutOrNull returns null when timeoutMillis elapses first, and that null becomes
        // false on the next line.
        val result = withTimeoutOrNull(timeoutMillis) { timeoutCoroutine.invoke(this) } as Boolean?
        val resultValue = result ?: false

        // Task 24 is started after the wait on the same observer, whether the wait completed or
        // timed out.
        val executor = CoroutineTask(
            resultHolder, readyDispatch, null, 24
        )
        CoroutineBuilders.runOn(Dispatchers.Main, executor)

        return resultValue
    }
}
