// TransformResponseBodyHook is internal to Ktor's client core
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ktor.builder

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

/** Ktor's client hooks that the copied plugin bodies of HttpCallValidator and HttpPlainText use. */
object PipelineKeys {
    /** A request is set up. */
    @JvmField
    val ON_REQUEST: ClientHook<suspend (HttpRequestBuilder) -> Unit> = SetupRequest

    /** A request is sent and its call comes back. */
    @JvmField
    val ON_RESPONSE: ClientHook<suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall> = Send

    /** A response body is turned into the type asked for. */
    @JvmField
    val RESPONSE_BODY: ClientHook<suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?> =
        TransformResponseBodyHook
}
