/*
 * Looks up configs by class name, falling back to the caller's default when none is stored.
 */
package com.moloco.sdk.internal.services.config

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.config.handlers.DefaultConfigHandler

internal class RemoteConfigService {
    private val configs = LinkedHashMap<String, Any>()
    private val cache = LinkedHashMap<String, Any>()
    private val handlers = listOf(DefaultConfigHandler())

    /** Returns the stored config for [type], or [default] when none is stored. */
    @Suppress("UNCHECKED_CAST")
    fun <T> retrieveConfig(type: Class<T>, default: T): T {
        MolocoLogger.debug("RemoteConfigService", "Retrieving config: $type")
        // Keyed by Class.getName; the erased cast lets a wrongly typed entry through until the
        // caller uses it.
        return configs[type.name] as T? ?: default
    }
}
