package flow;

import flowinternal.ChannelScope;

/**
 * Kind 0 builds a FlowCore started in START mode. Any other kind builds a FlowProducer.
 */
public final class SharingStartedPolicy implements SharingStrategyFactory {
    public final int kind;

    public SharingStartedPolicy(final int n) {
        this.kind = n;
    }

    @Override
    public final Collectable create(final ChannelScope channelScope) {
        switch (this.kind) {
            case 0: {
                return new FlowCore(SharingStartMode.START);
            }
            default: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2 block = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(channelScope, null, 10);
                return new FlowProducer(block);
            }
        }
    }

    /**
     * Any kind other than 0 prints as Lazily, matching the default branch of create.
     */
    @Override public final String toString() {
        switch (this.kind) {
            case 0: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return "SharingStarted.Lazily";
            }
        }
    }
}
