package flow;

import flowinternal.ChannelScope;

/**
 * Builds a Collectable for the given ChannelScope, as SharingStartedPolicy does.
 */
public interface SharingStrategyFactory {
    Collectable create(ChannelScope channelScope);
}
