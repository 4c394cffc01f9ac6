package ktor.plugin

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

/**
 * Ktor's own HttpPlainText render step, which sets the Accept-Charset header to
 * [acceptCharsetHeader] and sends string bodies as text in [requestCharset]; Ktor keeps it in a
 * synthetic class, so the instance is made through reflection.
 */
class PluginConfig(
    acceptCharsetHeader: String,
    requestCharset: Charset,
    completion: Continuation<Any?>?
) : suspend (HttpRequestBuilder, Any) -> OutgoingContent? {

    @Suppress("UNCHECKED_CAST")
    private val step = Class.forName("io.ktor.client.plugins.HttpPlainTextKt\$HttpPlainText\$2\$1")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(acceptCharsetHeader, requestCharset, completion)
        as suspend (HttpRequestBuilder, Any) -> OutgoingContent?

    override suspend fun invoke(request: HttpRequestBuilder, content: Any): OutgoingContent? = step(request, content)
}
