package ktor.plugin;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import kotlin.jvm.functions.Function3;

/**
 * Ktor's own HttpRequestRetry check of whether a request that threw is tried again (timeouts only
 * when retryOnTimeout is set), taken from a Ktor retry configuration set up with that flag.
 */
public final class EngineConfig implements Function3<Object, Object, Object, Object> {
    private final Function3 check;

    public EngineConfig(boolean retryOnTimeout) {
        HttpRequestRetryConfig config = new HttpRequestRetryConfig();
        config.retryOnException(3, retryOnTimeout);
        this.check = config.getRetryOnExceptionIf();
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object context, Object request, Object cause) {
        return this.check.invoke(context, request, cause);
    }
}
