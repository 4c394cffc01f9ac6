/*
 * Acts as a function reference for the mutex select clause's result step, taking the mutex, the
 * owner and the clause result. When the result is the already-locked marker sent by d, it throws
 * IllegalStateException naming the owner. Otherwise it returns the mutex itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ze

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.MutexImpl

class e(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mutex = p1 as MutexImpl
        if (p3 == ON_LOCK_ALREADY_LOCKED_BY_OWNER) {
            throw IllegalStateException("This mutex is already locked by the specified owner: $p2")
        }
        return mutex
    }

    companion object {
        @JvmField
        val a = e(
            3, MutexImpl::class.java, "onLockProcessResult",
            "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0
        )
    }
}
