package qb

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

/**
 * Ktor's own client plugin steps picked by kind: kind 7 is HttpRequestLifecycle's request-context
 * step. Ktor keeps it in a synthetic class, so the instance is made through reflection.
 */
class QuickHelper(
    builder: ClientPluginBuilder<*>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val step = when (kind) {
        7 -> Class.forName("io.ktor.client.plugins.HttpRequestLifecycleKt\$HttpRequestLifecycle\$1\$1")
            .declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(builder, completion) as suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit
        // Kind 6 (PluginConfigurator case 0, a Send step) has no known Ktor counterpart.
        else -> throw IllegalArgumentException("No plugin step of kind $kind")
    }

    override suspend fun invoke(request: HttpRequestBuilder, proceed: suspend () -> Unit) =
        step(request, proceed)
}
