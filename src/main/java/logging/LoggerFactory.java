package logging;

import org.slf4j.Logger;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

/**
 * Gives Ktor's own named logger under the name the callers use.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger create(String name) {
        return KtorSimpleLoggerJvmKt.KtorSimpleLogger(name);
    }
}
