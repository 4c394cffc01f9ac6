package app.continuation

import app.context.ContextElement
import app.context.ContextKey

class InterceptorKey(
    baseKey: ContextKey<*>,
    @JvmField val transform: (ContextElement) -> ContextElement?
) : ContextKey<ContextElement> {
    /**
     * Unwrapping means a stored baseKey is never itself an InterceptorKey.
     */
    @JvmField
    val baseKey: ContextKey<*> = (baseKey as? InterceptorKey)?.baseKey ?: baseKey
}
