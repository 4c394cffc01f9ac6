/*
 * Calls block each time the owner's lifecycle enters RESUMED, suspending until that lifecycle is
 * destroyed.
 */
package app.locale

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeatJob(private val owner: LifecycleOwner, private val block: () -> Unit) {
    suspend fun invokeSuspend() = owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { block() }
}
