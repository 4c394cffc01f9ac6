/*
 * Holds the HttpTimeout logger and plugin, plus a helper that narrows long timeout values to int.
 */
package ktor.plugin;

import cursor.CursorUtils;
import org.slf4j.Logger;
import logging.LoggerFactory;
import io.ktor.client.plugins.api.ClientPlugin;

public abstract class HttpTimeoutPlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.HttpTimeout");
    public static final ClientPlugin plugin = CursorUtils.create("HttpTimeout", TimeoutConfigFactory.INSTANCE, new PluginConfigurator(3));

    // Long.MAX_VALUE maps to 0; other values are clamped to the int range
    public static final int toIntSafe(long j) {
        if (j == Long.MAX_VALUE) {
            return 0;
        }
        // For example, 5000 stays 5000, while 3000000000 becomes Integer.MAX_VALUE and -3000000000
        // becomes Integer.MIN_VALUE.
        return j < -2147483648L ? Integer.MIN_VALUE : j > 2147483647L ? Integer.MAX_VALUE : (int) j;
    }
}
