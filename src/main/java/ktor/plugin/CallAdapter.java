/*
 * Read-only request view built from an HttpRequestBuilder, which captures its method, URL,
 * attributes, headers and body at construction. There is no client call behind it, so getCall and
 * getCoroutineContext always throw. Content is available only once the body has become
 * OutgoingContent.
 */
package ktor.plugin;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;

public final class CallAdapter implements HttpRequest {
    public final Attributes attributes;
    public final Headers headers;
    public final HttpMethod transport;
    public final Url url;
    public final Object body;

    public CallAdapter(HttpRequestBuilder httpRequestBuilder) {
        this.transport = httpRequestBuilder.getMethod();
        this.url = httpRequestBuilder.getUrl().build();
        this.attributes = httpRequestBuilder.getAttributes();
        this.headers = httpRequestBuilder.getHeaders().build();
        // body is kept in whatever form the builder held; getContent later decides whether it is
        // usable.
        this.body = httpRequestBuilder.getBody();
    }

    @Override // io.ktor.http.HttpMessage
    public final Headers getHeaders() {
        return this.headers;
    }

    /**
     * There is never a call here; every call throws.
     */
    @Override // io.ktor.client.request.HttpRequest
    public final HttpClientCall getCall() {
        throw new IllegalStateException("Call is not initialized");
    }

    @Override // io.ktor.client.request.HttpRequest
    public final CoroutineContext getCoroutineContext() {
        // Like getCall, this always throws, so code holding this view must not ask it for a
        // coroutine context.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override // io.ktor.client.request.HttpRequest
    public final OutgoingContent getContent() {
        // A body still in raw form, such as a String or byte array that has not been transformed,
        // makes this throw with the body's toString in the message.
        if (this.body instanceof OutgoingContent) {
            return (OutgoingContent) this.body;
        }
        throw new IllegalStateException("Content was not transformed to OutgoingContent yet. Current body is " + this.body);
    }

    @Override // io.ktor.client.request.HttpRequest
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override // io.ktor.client.request.HttpRequest
    public final HttpMethod getMethod() {
        return this.transport;
    }

    @Override // io.ktor.client.request.HttpRequest
    public final Url getUrl() {
        return this.url;
    }
}
