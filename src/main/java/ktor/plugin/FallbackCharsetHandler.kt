package ktor.plugin

import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

/**
 * Ktor's own HttpPlainText response step, which reads a text body that is asked for as a String,
 * in [responseCharsetFallback] when the response names no charset; Ktor keeps it in a synthetic
 * class, so the instance is made through reflection.
 */
class FallbackCharsetHandler(
    responseCharsetFallback: Charset,
    completion: Continuation<Any?>?
) : suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any? {

    @Suppress("UNCHECKED_CAST")
    private val step = Class.forName("io.ktor.client.plugins.HttpPlainTextKt\$HttpPlainText\$2\$2")
        .declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(responseCharsetFallback, completion)
        as suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any?

    override suspend fun invoke(
        context: TransformResponseBodyContext,
        response: HttpResponse,
        content: ByteReadChannel,
        requestedType: TypeInfo
    ): Any? = step(context, response, content, requestedType)
}
