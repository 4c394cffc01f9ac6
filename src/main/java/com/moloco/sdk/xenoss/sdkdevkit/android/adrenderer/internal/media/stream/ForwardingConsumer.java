/*
 * Adapts a one-argument callback to a producer's channel. invoke casts its argument by id, offers
 * it to target without suspending, and always returns the same constant.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import pd.z_2;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

public final class ForwardingConsumer implements ee.e {
    public final int id;

    public final ProducerScope target;

    public ForwardingConsumer(ProducerScope target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object progress) {
        // The id selects which state type is forwarded to the channel.
        switch (this.id) {
            // Id 0 expects a ChannelType, and every other id expects an AdViewHolder. Passing the
            // wrong type throws ClassCastException.
            case 0:
                ChannelType channelType = (ChannelType) progress;
                SendChannel scope = (SendChannel) this.target;
                // offer never suspends, and its boolean result is ignored. A value the channel
                // cannot take at once is not delivered.
                scope.offer(channelType);
                return z_2.a;
            default:
                AdViewHolder adViewHolder = (AdViewHolder) progress;
                SendChannel scope2 = (SendChannel) this.target;
                scope2.offer(adViewHolder);
                return z_2.a;
        }
    }
}
