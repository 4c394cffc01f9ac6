package ktor.plugin;

import app.continuation.DispatchFunction;
import cursor.CursorUtils;
import org.slf4j.Logger;
import logging.LoggerFactory;
import io.ktor.client.plugins.api.ClientPlugin;

/**
 * Holds the HttpPlainText logger and the plugin instance, built once by CursorUtils.create from
 * the plugin name, PlainTextConfigFactory and a DispatchFunction.
 */
public abstract class HttpPlainTextPlugin {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.HttpPlainText");
    public static final ClientPlugin plugin = CursorUtils.create("HttpPlainText", PlainTextConfigFactory.INSTANCE, new DispatchFunction(29));
}
