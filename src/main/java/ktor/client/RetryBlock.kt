package ktor.client

import kotlin.coroutines.Continuation

/**
 * Ktor's own plugin steps picked by kind: kind 3 is SaveBody's receive step, which keeps a
 * response body in memory so it can be read again, and kind 5 is HttpCallValidator's send step,
 * which runs [captured] (the response validators) on each response. Ktor keeps them in synthetic
 * classes, so the instance is made through reflection.
 */
class RetryBlock<A, B, R>(
    captured: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (A, B) -> R {

    /** The SaveBody step; [arity] is that of the step, three with its receiver. */
    constructor(arity: Int, completion: Continuation<Any?>?) : this(null, completion, arity)

    @Suppress("UNCHECKED_CAST")
    private val step = when (kind) {
        3 -> Class.forName("io.ktor.client.plugins.DoubleReceivePluginKt\$SaveBody\$1\$1")
            .declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(completion)
        5 -> Class.forName("io.ktor.client.plugins.HttpCallValidatorKt\$HttpCallValidator\$2\$2")
            .declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(captured, completion)
        else -> throw IllegalArgumentException("No plugin step of kind $kind")
    } as suspend (A, B) -> R

    override suspend fun invoke(first: A, second: B): R = step(first, second)
}
