package ktor.plugin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Constructor reference that creates a new PluginRegistry, the HttpPlainText plugin's config.
 */
public final class PlainTextConfigFactory extends FunctionReferenceImpl implements Function0 {
    public static final PlainTextConfigFactory INSTANCE = new PlainTextConfigFactory();

    public PlainTextConfigFactory() {
        super(0, PluginRegistry.class, "<init>", "<init>()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PluginRegistry();
    }
}
