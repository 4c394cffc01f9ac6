/*
 * A strategy whose instances are all interchangeable: equals accepts any WhileSubscribedStrategy,
 * and hashCode returns a fixed value. create wraps a LatestTransformFlow over a fresh
 * WhileSubscribedState and the given scope, with capacity -2 and SUSPEND. It puts that in a
 * TransformSource with a c1_2 and 2, then passes it through FlowBuilders.distinctFlow.
 */
package flow;

import kotlin.collections.builders.ListBuilder;
import kotlinx.coroutines.channels.BufferOverflow;
import collections.CollectionUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import flowinternal.ChannelScope;
import flowinternal.LatestTransformFlow;
import lists.ListUtils;

public final class WhileSubscribedStrategy implements SharingStrategyFactory {

    @Override
    public final Collectable create(ChannelScope scope) {
        // A new state object is made on each call, so every flow built by create gets its own.
        WhileSubscribedState flowScope = new WhileSubscribedState(this, null);
        int concurrency = FlowDefaults.defaultConcurrency;
        BufferOverflow sendMode = BufferOverflow.SUSPEND;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        LatestTransformFlow latest = new LatestTransformFlow(flowScope, scope, context, -2, sendMode);
        com.moloco.sdk.internal.publisher.c1_2 filter = new com.moloco.sdk.internal.publisher.c1_2(2, 11, null);
        return FlowBuilders.distinctFlow(new TransformSource(latest, filter, 2));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof WhileSubscribedStrategy) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0) is 0 and Long.hashCode(Long.MAX_VALUE) is Integer.MIN_VALUE, so every
        // instance hashes to -2147483648, which matches equals.
        int result = Long.hashCode(0L) * 31;
        return Long.hashCode(Long.MAX_VALUE) + result;
    }

    @Override
    public final String toString() {
        ListBuilder parts = ListUtils.build(new ListBuilder(2));
        StringBuilder builder = new StringBuilder("SharingStarted.WhileSubscribed(");
        return androidx.compose.animation.a_2.t(')', CollectionUtils.joinToString(parts, null, null, null, null, 63), builder);
    }
}
