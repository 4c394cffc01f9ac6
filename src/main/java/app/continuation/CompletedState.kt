/*
 * Holds the final state of a continuation: its result plus optional cancel handler, cancellation
 * callback, idempotency token and cancel cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.functions.CancellationCallback
import kotlinx.coroutines.CancelHandler

internal data class CompletedState(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: CancellationCallback? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * Labels the text CompletedContinuation, not CompletedState, and prints every field, nulls
     * included.
     */
    override fun toString(): String =
        "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation +
            ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")"
}
