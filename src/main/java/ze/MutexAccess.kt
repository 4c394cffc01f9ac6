@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ze

import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.selects.SelectInstanceInternal
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

// kotlinx-coroutines' MutexImpl and SemaphoreAndMutexImpl keep these members private; the copied onLock select steps reach them here.
private fun semaphoreMethod(name: String, vararg types: Class<*>) =
    SemaphoreAndMutexImpl::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** The marker a mutex's onLock select gets when the given owner already holds the lock (the library's own object, compared by identity). */
internal val ON_LOCK_ALREADY_LOCKED_BY_OWNER: Symbol
    get() = Class.forName("kotlinx.coroutines.sync.MutexKt").getDeclaredField("ON_LOCK_ALREADY_LOCKED_BY_OWNER")
        .apply { isAccessible = true }.get(null) as Symbol

internal fun SemaphoreAndMutexImpl.decPermits(): Int = semaphoreMethod("decPermits").invoke(this) as Int

internal val SemaphoreAndMutexImpl.permits: Int
    get() = SemaphoreAndMutexImpl::class.java.getDeclaredField("permits").apply { isAccessible = true }.getInt(this)

internal fun SemaphoreAndMutexImpl.addAcquireToQueue(waiter: Waiter): Boolean =
    semaphoreMethod("addAcquireToQueue", Waiter::class.java).invoke(this, waiter) as Boolean

/** MutexImpl's private inner select wrapper that records the owner once the select wins the lock. */
internal fun MutexImpl.SelectInstanceWithOwner(select: SelectInstanceInternal<*>, owner: Any?) =
    Class.forName("kotlinx.coroutines.sync.MutexImpl\$SelectInstanceWithOwner")
        .getDeclaredConstructor(MutexImpl::class.java, SelectInstanceInternal::class.java, Any::class.java)
        .apply { isAccessible = true }.newInstance(this, select, owner) as SelectInstanceInternal<*>
