/*
 * Zero-argument function reference to the no-argument constructor of Ktor's
 * HttpRequestRetryConfig, so each invoke builds a new config object; the companion keeps one
 * shared reference for callers.
 */
package ktor.plugin

import functions.Action
import io.ktor.client.plugins.HttpRequestRetryConfig as BasicPluginConfig

/** Constructor reference that creates a new [BasicPluginConfig]. */
class DefaultRequestFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Action {

    override fun invoke(): Any? {
        return BasicPluginConfig()
    }

    companion object {
        @JvmField
        val instance: DefaultRequestFactory =
            DefaultRequestFactory(0, BasicPluginConfig::class.java, "<init>", "<init>()V", 0)
    }
}
