package app.util2

import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.http.HeadersBuilder
import io.ktor.util.StringValuesBuilderImpl
import kotlin.time.Duration

// Ktor's HttpTimeoutConfig, HeadersBuilder and StringValuesBuilderImpl and the standard library's Duration keep these members private or protected; the copied timeout, header and duration-parsing steps reach them here.
internal fun HttpTimeoutConfig.checkTimeoutValue(value: Long?): Long? =
    HttpTimeoutConfig::class.java.getDeclaredMethod("checkTimeoutValue", Long::class.javaObjectType)
        .apply { isAccessible = true }.invoke(this, value) as Long?

internal fun HeadersBuilder.validateValue(value: String) {
    HeadersBuilder::class.java.getDeclaredMethod("validateValue", String::class.java).apply { isAccessible = true }.invoke(this, value)
}

@Suppress("UNCHECKED_CAST")
internal fun StringValuesBuilderImpl.ensureListForKey(name: String): MutableList<String> =
    StringValuesBuilderImpl::class.java.getDeclaredMethod("ensureListForKey", String::class.java)
        .apply { isAccessible = true }.invoke(this, name) as MutableList<String>

internal val Duration.rawValue: Long
    get() = Duration::class.java.getDeclaredField("rawValue").apply { isAccessible = true }.get(this) as Long
