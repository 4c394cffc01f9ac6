/*
 * Sharing start policy chosen by kind. Kind 0 yields a flow holding a single SharingCommand.START.
 * command and toString treat every other kind alike: they build a flow from a b_2 block given the
 * StateFlow and 10, and print Lazily. So kind 2 would behave and print exactly like kind 1.
 */
package flow;

import kotlinx.coroutines.flow.StateFlow;

public final class SharingStartedPolicy implements SharingStrategyFactory {
    public final int kind;

    public SharingStartedPolicy(final int n) {
        this.kind = n;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow command(final StateFlow channelScope) {
        switch (this.kind) {
            case 0: {
                return kotlinx.coroutines.flow.FlowKt.flowOf(kotlinx.coroutines.flow.SharingCommand.START);
            }
            default: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2 block = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(channelScope, null, 10);
                return kotlinx.coroutines.flow.FlowKt.flow(block);
            }
        }
    }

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
