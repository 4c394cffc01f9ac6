/*
 * Wraps the semaphore module's createSegment as a two-argument function. The first argument may be
 * any Number and is turned into a Long segment id; the second is cast to the previous
 * SemaphoreSegment. The companion's shared instance finds its owner class by name when it loads,
 * so Class.forName throws if that class is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ze

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

class i_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Converting through Number accepts an Int or a Long, and a fractional value would be cut
        // to its whole part.
        val id = (p1 as Number).toLong()
        val previous = p2 as SemaphoreSegment
        // Builds a new SemaphoreSegment from the id and previous, always passing 0 as the third argument.
        return SemaphoreSegment(id, previous, 0)
    }

    companion object {
        @JvmField
        val a = i_2(
            2, Class.forName("kotlinx.coroutines.sync.SemaphoreKt"), "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
