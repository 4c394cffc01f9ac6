package androidx.lifecycle.compose

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

/**
 * A deferred action whose arguments depend on [type]. Type 5 completes the consent signal with both
 * observed values once the consent and ads-enabled holders have each received one.
 */
class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int,
    @JvmField val third: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            5 -> {
                val result = (first as Ref.ObjectRef<Boolean?>).element
                val done = (second as Ref.ObjectRef<Boolean?>).element
                val signal = third as CompletableDeferred<Pair<Boolean, Boolean>>
                if (result != null && done != null && signal.isActive) {
                    signal.complete(Pair(result, done))
                }
            }
        }
    }
}
