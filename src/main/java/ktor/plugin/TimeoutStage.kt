package ktor.plugin

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

/**
 * Ktor's own HttpTimeout send step for the given request, connect and socket timeouts; Ktor keeps it
 * in a synthetic class, so the instance is made through reflection.
 */
class TimeoutStage(
    requestTimeout: Long?,
    connectTimeout: Long?,
    socketTimeout: Long?,
    completion: Continuation<Any?>?
) : suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {

    @Suppress("UNCHECKED_CAST")
    private val step = Class.forName("io.ktor.client.plugins.HttpTimeoutKt\$HttpTimeout\$3\$1")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(requestTimeout, connectTimeout, socketTimeout, completion)
        as suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall

    override suspend fun invoke(sender: Send.Sender, request: HttpRequestBuilder): HttpClientCall =
        step(sender, request)
}
