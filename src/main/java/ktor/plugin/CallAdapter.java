package ktor.plugin;

import java.util.Map;

import app.functions.Headers;
import app.functions.HttpMethod;
import app.functions.MapHeaders;
import app.functions.ParsedUrl;
import attributes.Attributes;
import coroutines.CoroutineContextRef;
import headers.HeaderMap;
import request.HttpRequest;
import request.HttpRequestBuilder;

/**
 * Read-only view of a request builder taken at construction.
 */
public final class CallAdapter implements HttpRequest {
    public final Attributes attributes;
    public final MapHeaders headers;
    public final HttpMethod transport;
    public final ParsedUrl url;

    public CallAdapter(HttpRequestBuilder httpRequestBuilder) {
        this.transport = httpRequestBuilder.method;
        // The URL is built once here, so later builder changes are not reflected.
        this.url = httpRequestBuilder.urlBuilder.build();
        // Same Attributes object as the builder's, so changes show on both sides.
        this.attributes = httpRequestBuilder.attributes;
        HeaderMap headerMap = httpRequestBuilder.headers;
        this.headers = new MapHeaders((Map) headerMap.map);
    }

    @Override // app.functions.HttpResponse
    public final Headers headers() {
        return this.headers;
    }

    /**
     * There is never a coroutine context here; every call throws.
     */
    @Override // request.HttpRequest
    public final CoroutineContextRef getCoroutineContext() {
        throw new IllegalStateException("Call is not initialized");
    }

    @Override // request.HttpRequest
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override // request.HttpRequest
    public final HttpMethod getMethod() {
        return this.transport;
    }

    @Override // request.HttpRequest
    public final ParsedUrl getUrl() {
        return this.url;
    }
}
