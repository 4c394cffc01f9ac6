package ktor.plugin;

import cursor.CursorUtils;
import org.slf4j.Logger;
import logging.LoggerFactory;
import io.ktor.client.plugins.api.ClientPlugin;

/**
 * Holds the logger for the request lifecycle plugin, and the plugin built once under the name
 * RequestLifecycle with a PluginConfigurator.
 */
public abstract class RequestLifecyclePlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final ClientPlugin plugin = CursorUtils.create("RequestLifecycle", new com.moloco.sdk.service_locator.h_2(14), new PluginConfigurator(1));
}
