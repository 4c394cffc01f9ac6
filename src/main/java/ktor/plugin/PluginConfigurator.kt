package ktor.plugin

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ee.ValueCallback
import pd.UnitValue
import qb.QuickHelper
import wb.HookRegistry
import wb.PluginBuilder

/**
 * caseIndex picks what to configure. Each case casts its argument and fails with
 * ClassCastException on any other type.
 */
class PluginConfigurator(@JvmField val caseIndex: Int) : ValueCallback {

    override fun invoke(p: Any?): Any? {
        val unit = UnitValue.INSTANCE

        return when (caseIndex) {
            0 -> {
                val builder = p as PluginBuilder
                builder.addStage(HookRegistry.sendHook, QuickHelper(builder, null, 6))
                unit
            }
            1 -> {
                val builder = p as PluginBuilder
                builder.addStage(PluginCallbacks.hook, QuickHelper(builder, null, 7))
                unit
            }
            2 -> {
                val builder = p as PluginBuilder
                // The retry stage takes its limit, delay and handlers from the RetryConfig set as
                // the builder's target.
                val config = builder.target as RetryConfig
                val shouldRetry = config.shouldRetry
                val shouldRetryOnException = config.shouldRetryOnException
                val delayMillis = config.delayMillis
                val retryHandler = config.retryHandler
                val retryLimit = config.retryLimit
                val delayHandler = config.delayHandler

                builder.addStage(
                    HookRegistry.sendHook,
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
                val builder = p as PluginBuilder
                val config = builder.target as LongHolder
                val first: Long? = config.first
                val second: Long? = config.second
                val third: Long? = config.third

                // Null timeouts from LongHolder are passed on unchanged to TimeoutStage.
                builder.addStage(HookRegistry.sendHook, TimeoutStage(first, second, third, null))
                unit
            }
            4 -> {
                val builder = p as PluginBuilder
                val value: String = (builder.target as UrlHolder).value
                val task = UserAgentTask(value, null)

                builder.addStage(HookRegistry.requestHook, task)
                unit
            }
            // Case 5 configures nothing and only returns Unit.
            5 -> {
                unit
            }
            else -> {
                val builder = p as FirebaseRemoteConfigSettings.Builder
                // Remote config fetches at most once per 60 seconds. A fetch inside that window is
                // served from cached values.
                builder.setMinimumFetchIntervalInSeconds(60L)
                unit
            }
        }
    }
}
