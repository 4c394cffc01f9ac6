package ktor.plugin

import io.ktor.client.request.HttpRequest
import kotlin.coroutines.Continuation

/**
 * Ktor's own HttpCallValidator error steps, which hand a failed request's cause to [handlers]
 * (the call exception handlers): kind 0 for errors while sending, kind 1 for errors while
 * receiving. Ktor keeps them in synthetic classes, so the instance is made through reflection.
 */
class KeyedSetup(
    handlers: List<*>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (HttpRequest, Throwable) -> Throwable? {

    @Suppress("UNCHECKED_CAST")
    private val step = Class.forName(
        if (kind == 0) "io.ktor.client.plugins.HttpCallValidatorKt\$HttpCallValidator\$2\$3"
        else "io.ktor.client.plugins.HttpCallValidatorKt\$HttpCallValidator\$2\$4"
    )
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(handlers, completion)
        as suspend (HttpRequest, Throwable) -> Throwable?

    override suspend fun invoke(request: HttpRequest, cause: Throwable): Throwable? = step(request, cause)
}
