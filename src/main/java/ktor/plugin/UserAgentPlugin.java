package ktor.plugin;

import cursor.CursorUtils;
import org.slf4j.Logger;
import logging.LoggerFactory;
import io.ktor.client.plugins.api.ClientPlugin;

/**
 * Holds the UserAgent logger and the plugin built once from UserAgentConfigFactory and a
 * PluginConfigurator.
 */
public abstract class UserAgentPlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.UserAgent");
    public static final ClientPlugin plugin = CursorUtils.create("UserAgent", UserAgentConfigFactory.INSTANCE, new PluginConfigurator(4));
}
