package ktor.plugin;

import org.slf4j.Logger;
import logging.LoggerFactory;

/**
 * Holds the shared logger named for the client's defaultTransformers plugin.
 */
public abstract class DefaultTransformers {
    public static final Logger logger = LoggerFactory.create("io.ktor.client.plugins.defaultTransformers");
}
