package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;

/**
 * Key under which a ContextElement is stored in a coroutine context.
 */
public final class ContextElementKey implements CoroutineContext.Key<ContextElement> {
}
