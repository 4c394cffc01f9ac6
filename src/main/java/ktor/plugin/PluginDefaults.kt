package ktor.plugin

import logging.LoggerFactory
import org.slf4j.Logger

/** The SaveBodyPlugin's install notice, given through Ktor's logger of that plugin. */
object PluginDefaults {
    private val logger: Logger = LoggerFactory.create("io.ktor.client.plugins.SaveBody")

    @JvmStatic
    fun instance(): PluginDefaults = this

    /** Warns, as Ktor's SaveBodyPlugin does, that the plugin is no longer needed. */
    fun initialize() {
        logger.warn(
            "The SaveBodyPlugin plugin is deprecated and can be safely removed. " +
                "Request bodies are now saved in memory by default for all non-streaming responses."
        )
    }
}
