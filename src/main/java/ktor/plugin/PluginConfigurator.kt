// The retry settings are internal to Ktor's HttpRequestRetryConfig
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ktor.plugin

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import functions.ValueCallback
import stdlib.UnitValue
import qb.QuickHelper
import io.ktor.client.plugins.HttpRequestRetryConfig as RetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig as LongHolder
import io.ktor.client.plugins.api.ClientPluginBuilder as PluginBuilder
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.api.Send
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder

/**
 * Plugin setup step chosen by caseIndex: indexes 0 to 4 receive a Ktor ClientPluginBuilder and
 * register a handler on it, 5 does nothing, and any other index configures Firebase Remote Config
 * settings instead.
 */
class PluginConfigurator(@JvmField val caseIndex: Int) : ValueCallback {

    override fun invoke(p: Any?): Any? {
        val unit = UnitValue.INSTANCE

        return when (caseIndex) {
            0 -> {
                val builder = p as PluginBuilder<*>
                // Cases 0 and 1 install QuickHelper with selectors 6 and 7, on the Send hook and
                // on PluginCallbacks.hook respectively.
                builder.on(Send, QuickHelper(builder, null, 6) as suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall)
                unit
            }
            1 -> {
                val builder = p as PluginBuilder<*>
                builder.on(PluginCallbacks.hook, QuickHelper(builder, null, 7))
                unit
            }
            2 -> {
                val builder = p as PluginBuilder<*>
                // The settings are read once here, so RetryStage keeps the values and handlers
                // that the config held when the plugin was installed.
                val config = builder.pluginConfig as RetryConfig
                val shouldRetry = config.shouldRetry
                val shouldRetryOnException = config.shouldRetryOnException
                val delayMillis = config.delayMillis
                val retryHandler = config.delay
                val retryLimit = config.maxRetries
                // config.delay reaches RetryStage as retryHandler and config.modifyRequest as
                // delayHandler.
                val delayHandler = config.modifyRequest

                builder.on(
                    Send,
                    RetryStage(
                        shouldRetry,
                        shouldRetryOnException,
                        retryLimit,
                        delayMillis,
                        delayHandler,
                        builder,
                        retryHandler,
                        null
                    )
                )

                unit
            }
            3 -> {
                val builder = p as PluginBuilder<*>
                val config = builder.pluginConfig as LongHolder
                // Each timeout may be null; the request, connect and socket values reach
                // TimeoutStage in that order.
                val first: Long? = config.requestTimeoutMillis
                val second: Long? = config.connectTimeoutMillis
                val third: Long? = config.socketTimeoutMillis

                builder.on(Send, TimeoutStage(first, second, third, null))
                unit
            }
            4 -> {
                val builder = p as PluginBuilder<*>
                val value: String = (builder.pluginConfig as UrlHolder).value
                // UserAgentTask runs for every outgoing request, using the string read from the
                // plugin's UrlHolder config.
                val task = UserAgentTask(value, null)

                builder.onRequest(task as suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit)
                unit
            }
            5 -> {
                unit
            }
            else -> {
                // Any index from 6 upward, or below 0, lands here; an argument of another type
                // fails the cast.
                val builder = p as FirebaseRemoteConfigSettings.Builder
                // Remote Config may then fetch at most once every 60 seconds.
                builder.setMinimumFetchIntervalInSeconds(60L)
                unit
            }
        }
    }
}
