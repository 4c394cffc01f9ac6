/*
 * Context key pairing a base key with a transform from an element to an optional element.
 */
package app.continuation

import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext.Key as ContextKey

class InterceptorKey(
    baseKey: ContextKey<*>,
    @JvmField val transform: (ContextElement) -> ContextElement?
) : ContextKey<ContextElement> {
    /**
     * Unwraps nested InterceptorKeys, so baseKey is never itself one.
     */
    @JvmField
    val baseKey: ContextKey<*> = (baseKey as? InterceptorKey)?.baseKey ?: baseKey
}
