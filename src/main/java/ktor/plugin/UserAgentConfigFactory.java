package ktor.plugin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Constructor reference that creates a new UrlHolder, the UserAgent plugin's config.
 */
public final class UserAgentConfigFactory extends FunctionReferenceImpl implements Function0 {
    public static final UserAgentConfigFactory INSTANCE = new UserAgentConfigFactory();

    public UserAgentConfigFactory() {
        super(0, UrlHolder.class, "<init>", "<init>()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new UrlHolder();
    }
}
