package ktor.plugin;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Ktor's own HttpRequestRetry wait between two attempts (a coroutine delay of the given
 * milliseconds), taken from a fresh Ktor retry configuration.
 */
public final class FeatureMap implements Function2<Object, Object, Object> {
    private final Function2 delay = new HttpRequestRetryConfig().getDelay$ktor_client_core();

    public FeatureMap(int arity, Continuation continuation) {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object millis, Object continuation) {
        return this.delay.invoke(millis, continuation);
    }
}
