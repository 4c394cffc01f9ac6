@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.files

import io.ktor.client.HttpClientConfig
import io.ktor.util.AttributeKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.internal.TripleSerializer

// kotlinx-serialization, the Kotlin standard library's regex match and Ktor's HttpClientConfig keep these members private or protected; the copied serializer, match-group and plugin-install steps reach them here.
private fun tripleField(name: String) = TripleSerializer::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val TripleSerializer<*, *, *>.aSerializer: KSerializer<*> get() = tripleField("aSerializer").get(this) as KSerializer<*>

internal val TripleSerializer<*, *, *>.bSerializer: KSerializer<*> get() = tripleField("bSerializer").get(this) as KSerializer<*>

internal val TripleSerializer<*, *, *>.cSerializer: KSerializer<*> get() = tripleField("cSerializer").get(this) as KSerializer<*>

/** The tag on top of a JSON tree encoder's stack (TaggedEncoder.currentTag; the encoder classes themselves are private). */
internal val JsonEncoder.currentTag: String
    get() = Class.forName("kotlinx.serialization.internal.TaggedEncoder").getDeclaredMethod("getCurrentTag").apply { isAccessible = true }.invoke(this) as String

/** The java.util.regex result behind the standard library's (private) MatcherMatchResult. */
internal val MatchResult.matchResult: java.util.regex.MatchResult
    get() = Class.forName("kotlin.text.MatcherMatchResult").getDeclaredMethod("getMatchResult")
        .apply { isAccessible = true }.invoke(this) as java.util.regex.MatchResult

@Suppress("UNCHECKED_CAST")
internal val HttpClientConfig<*>.pluginConfigurations: MutableMap<AttributeKey<*>, (Any) -> Unit>
    get() = HttpClientConfig::class.java.getDeclaredField("pluginConfigurations").apply { isAccessible = true }
        .get(this) as MutableMap<AttributeKey<*>, (Any) -> Unit>

/** TypeReference's own rendering (its asString(Boolean) is private); true names primitive arrays by their wrapper types. */
internal fun kotlin.jvm.internal.TypeReference.asString(convertPrimitiveToWrapper: Boolean): String =
    kotlin.jvm.internal.TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, convertPrimitiveToWrapper) as String
