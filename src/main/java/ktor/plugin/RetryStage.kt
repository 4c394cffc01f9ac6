/*
 * Wraps Ktor's HttpRequestRetry send step as a plain suspend function of a sender and a request
 * builder, so a caller can plug in retry logic with its own settings. The step is built once, in
 * the constructor, and each call to invoke forwards to it.
 */
package ktor.plugin

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

/**
 * Ktor's own HttpRequestRetry send step for the given retry settings; Ktor keeps it in a synthetic
 * class, so the instance is made through reflection.
 */
class RetryStage(
    shouldRetry: HttpRetryShouldRetryContext.(HttpRequest, HttpResponse) -> Boolean,
    shouldRetryOnException: HttpRetryShouldRetryContext.(HttpRequestBuilder, Throwable) -> Boolean,
    maxRetries: Int,
    delayMillis: HttpRetryDelayContext.(Int) -> Long,
    modifyRequest: HttpRetryModifyRequestContext.(HttpRequestBuilder) -> Unit,
    builder: ClientPluginBuilder<*>,
    delay: suspend (Long) -> Unit,
    completion: Continuation<Any?>?
) : suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {

    /**
     * The constructor arguments must follow this exact order. A missing class throws
     * ClassNotFoundException, and single() throws if there is not exactly one constructor, so any
     * failure shows up when a RetryStage is created rather than on a later request.
     */
    @Suppress("UNCHECKED_CAST")
    private val step = Class.forName("io.ktor.client.plugins.HttpRequestRetryKt\$HttpRequestRetry\$2\$2")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, modifyRequest, builder, delay, completion)
        as suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall

    /**
     * The step is an extension on Send.Sender, so the sender goes in as its receiver.
     */
    override suspend fun invoke(sender: Send.Sender, request: HttpRequestBuilder): HttpClientCall =
        step(sender, request)
}
