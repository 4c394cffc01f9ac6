package ze

import kotlin.jvm.internal.FunctionReferenceImpl

class d(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // All three arguments arrive untyped, so arguments of the wrong type fail here with
        // ClassCastException.
        val mutex = p1 as f
        val select = p2 as c_2
        // The given owner already holds the lock: complete the select with the "already locked" marker
        if (p3 != null && mutex.holdsLock(p3)) {
            select.a(g_2.b)
            return Unit
        }
        val withOwner = c_2(mutex, select, p3)
        do {
            // Take a permit if one is free, otherwise try to enqueue the select
            var available: Int
            do {
                available = k_2.g.getAndDecrement(mutex)
            } while (available > mutex.a)
            if (available > 0) {
                withOwner.a(Unit)
                return Unit
            }
        } while (!mutex.a(withOwner))
        return Unit
    }

    companion object {
        @JvmField
        val a = d(
            3, f::class.java, "onLockRegFunction",
            "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
