package ktor.plugin;

import cursor.CursorUtils;
import logging.Logger;
import logging.LoggerFactory;
import pipeline.EventProcessor;

/**
 * UserAgentTask logs through this logger; both are created at class load.
 */
public abstract class UserAgentPlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.UserAgent");
    public static final EventProcessor plugin = CursorUtils.create("UserAgent", UserAgentConfigFactory.INSTANCE, new PluginConfigurator(4));
}
