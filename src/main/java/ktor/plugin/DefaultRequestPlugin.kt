/*
 * Holder for an optional ValueCallback block, with a shared PluginCallbacks(6) default and an
 * attribute key named DefaultRequest that is typed to this class.
 */
package ktor.plugin

import functions.ValueCallback
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class DefaultRequestPlugin(@JvmField val block: ValueCallback?) {

    companion object {
        @JvmField
        val defaultInstance = PluginCallbacks(6)

        @JvmField
        val defaultRequestKey = AttributeKey<DefaultRequestPlugin>(
            "DefaultRequest",
            TypeInfo(
                DefaultRequestPlugin::class,
                try {
                    // If building the reflected type fails, the key is still created, with a null
                    // Kotlin type in its TypeInfo.
                    typeOf<DefaultRequestPlugin>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }
}
