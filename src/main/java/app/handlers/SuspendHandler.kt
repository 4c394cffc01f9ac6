package app.handlers

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.Continuation

/**
 * Ktor's own BodyProgress upload step, which wraps a request body so that its upload listener
 * hears the progress; Ktor keeps it in a synthetic class, so the instance is made through
 * reflection.
 */
class SuspendHandler(
    arity: Int,
    completion: Continuation<Any?>?
) : suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent? {

    @Suppress("UNCHECKED_CAST")
    private val step = Class.forName("io.ktor.client.plugins.BodyProgressKt\$BodyProgress\$1\$1")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(completion)
        as suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?

    override suspend fun invoke(request: HttpRequestBuilder, content: OutgoingContent): OutgoingContent? =
        step(request, content)
}
