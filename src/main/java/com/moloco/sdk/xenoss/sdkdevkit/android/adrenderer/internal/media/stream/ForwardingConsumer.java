package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import pd.z_2;

import se.s_2;
import se.t_2;

/**
 * Casts target to s_2, passes each value to its f method, and returns z_2.a.
 */
public final class ForwardingConsumer implements ee.e {
    public final int id;

    public final t_2 target;

    public ForwardingConsumer(t_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object progress) {
        // The id selects which state type is forwarded to the channel.
        switch (this.id) {
            case 0:
                ChannelType channelType = (ChannelType) progress;
                s_2 scope = (s_2) this.target;
                scope.f(channelType);
                return z_2.a;
            // Any id other than 0 treats the value as an AdViewHolder, and any other type throws
            // ClassCastException.
            default:
                AdViewHolder adViewHolder = (AdViewHolder) progress;
                s_2 scope2 = (s_2) this.target;
                scope2.f(adViewHolder);
                return z_2.a;
        }
    }
}
