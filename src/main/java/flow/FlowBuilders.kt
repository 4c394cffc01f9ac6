@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.receiveAsFlow

/** kotlinx.coroutines' flow functions under the names the shrunk Java code calls them by. */
object FlowBuilders {

    /** StateFlow's NONE marker, which an allocated but not yet pending slot holds. */
    @JvmField
    val slotMarker: Any = Class.forName("kotlinx.coroutines.flow.StateFlowKt").getDeclaredField("NONE")
        .apply { isAccessible = true }.get(null)

    /** Emits every element of channel into collector; consume cancels the channel when done. */
    @JvmStatic
    suspend fun emitAllImpl(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) =
        collector.emitAll(if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())

    /** kotlinx's emitAbort: emits value, then aborts the flow owned by ownershipMarker. */
    @JvmStatic
    suspend fun collectInternal(collector: FlowCollector<Any?>, value: Any?, ownershipMarker: Any) {
        collector.emit(value)
        throw AbortFlowException(ownershipMarker)
    }

    /** Drops values equal to the one emitted just before. */
    @JvmStatic
    fun distinctFlow(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}
