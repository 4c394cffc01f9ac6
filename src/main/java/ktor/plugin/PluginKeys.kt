// The hooks of BodyProgress, HttpCallValidator and HttpPlainText are internal to Ktor's client core
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ktor.plugin

import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

/** Ktor's client hooks that the copied plugin bodies of BodyProgress, HttpCallValidator and HttpPlainText use. */
object PluginKeys {
    /** BodyProgress: after the request body is rendered. */
    @JvmField
    val SEND: ClientHook<suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?> = AfterRenderHook

    /** BodyProgress: after the response is received; its handler is one of the app's merged lambda classes, so it is typed loosely. */
    @JvmField
    val SETUP_REQUEST: ClientHook<Any?> = AfterReceiveHook as ClientHook<Any?>

    /** HttpCallValidator: a request failed while being sent. */
    @JvmField
    val REQUEST_ERROR: ClientHook<suspend (HttpRequest, Throwable) -> Throwable?> = RequestError

    /** HttpCallValidator: a response failed while being received. */
    @JvmField
    val RECEIVE_ERROR: ClientHook<suspend (HttpRequest, Throwable) -> Throwable?> = ReceiveError

    /** HttpPlainText: the request body is rendered. */
    @JvmField
    val RENDER_REQUEST: ClientHook<suspend (HttpRequestBuilder, Any) -> OutgoingContent?> = RenderRequestHook
}
