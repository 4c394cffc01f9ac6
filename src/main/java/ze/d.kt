/*
 * Acts as a function reference to the mutex's select-clause registration, taking the mutex, the
 * select instance and an owner. If that owner already holds the lock, it completes the select with
 * the already-locked marker, which e turns into an exception. Otherwise it takes a free permit at
 * once or queues the select, looping until one of those succeeds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ze

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstanceInternal
import kotlinx.coroutines.sync.MutexImpl

class d(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mutex = p1 as MutexImpl
        val select = p2 as SelectInstanceInternal<*>
        // The given owner already holds the lock: complete the select with the "already locked" marker
        if (p3 != null && mutex.holdsLock(p3)) {
            select.selectInRegistrationPhase(ON_LOCK_ALREADY_LOCKED_BY_OWNER)
            return Unit
        }
        // The owner travels with the select, so a queued acquisition still knows who asked for the
        // lock.
        val withOwner = mutex.SelectInstanceWithOwner(select, p3)
        do {
            // Take a permit if one is free, otherwise try to enqueue the select
            var available: Int
            // A value above the mutex's permit limit is retried, so only an in-range count decides
            // the outcome.
            do {
                available = mutex.decPermits()
            } while (available > mutex.permits)
            // A positive count means a permit was taken, so the select completes right away with
            // Unit.
            if (available > 0) {
                withOwner.selectInRegistrationPhase(Unit)
                return Unit
            }
        } while (!mutex.addAcquireToQueue(withOwner))
        return Unit
    }

    companion object {
        @JvmField
        val a = d(
            3, MutexImpl::class.java, "onLockRegFunction",
            "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
