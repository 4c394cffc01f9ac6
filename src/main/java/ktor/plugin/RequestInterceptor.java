package ktor.plugin;

import request.HttpRequestBuilder;
import suspendable.ContinuationImpl;

/**
 * Implementations receive the request builder and may suspend through the continuation.
 */
public interface RequestInterceptor {
    Object intercept(HttpRequestBuilder httpRequestBuilder, ContinuationImpl continuation);
}
