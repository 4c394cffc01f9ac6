package ktor.plugin;

import cursor.CursorUtils;
import logging.Logger;
import logging.LoggerFactory;
import pipeline.EventProcessor;

/**
 * Plugin and logger are created once when the class loads.
 */
public abstract class RequestLifecyclePlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final EventProcessor plugin = CursorUtils.create("RequestLifecycle", new com.moloco.sdk.service_locator.h_2(14), new PluginConfigurator(1));
}
