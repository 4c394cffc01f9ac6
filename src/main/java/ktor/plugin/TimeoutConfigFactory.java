/*
 * Supplies a zero-argument Kotlin function that returns a new HttpTimeoutConfig on every call, for
 * code that needs that constructor as a function value.
 */
package ktor.plugin;

import io.ktor.client.plugins.HttpTimeoutConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Constructor reference that creates a new HttpTimeoutConfig, the HttpTimeout plugin's config.
 */
public final class TimeoutConfigFactory extends FunctionReferenceImpl implements Function0 {
    public static final TimeoutConfigFactory INSTANCE = new TimeoutConfigFactory();

    public TimeoutConfigFactory() {
        super(0, HttpTimeoutConfig.class, "<init>", "<init>()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The three nulls leave the request, connect and socket timeouts unset.
        return new HttpTimeoutConfig(null, null, null);
    }
}
