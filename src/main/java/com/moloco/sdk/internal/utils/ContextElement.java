/*
 * A coroutine context element identified by the key given to the constructor. It acts as a context
 * holding only itself: get, minusKey and plus use the standard Element default implementations.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
    public final ContextElementKey key;

    public ContextElement(final ContextElementKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        // A lone element has nothing else to fold over, so the operation runs exactly once, on
        // initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key contextKey) {
        // The default implementation returns this element when contextKey equals its key, and null
        // otherwise.
        return CoroutineContext.Element.DefaultImpls.get(this, contextKey);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key contextKey) {
        // Removing its own key leaves the empty context. Removing any other key returns this
        // element unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
