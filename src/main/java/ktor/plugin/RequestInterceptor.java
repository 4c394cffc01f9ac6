package ktor.plugin;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending hook that receives a request builder along with the caller's continuation.
 */
public interface RequestInterceptor {
    Object intercept(HttpRequestBuilder httpRequestBuilder, ContinuationImpl continuation);
}
