/*
 * Exposes a ReceiveChannel as a flow. Capacity -3, set by the short constructor, means no extra
 * buffering: collect reads the channel directly and produceImpl hands back the channel itself.
 * Other capacities, which create sets during fusion, go through ChannelFlow's producer, which
 * forwards elements via collectTo. With consumeOnce set, an atomic flag lets the flow be collected
 * only once.
 */
package flow;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.SendingCollector;
import intrinsics.CoroutineSuspendMarker;
import stdlib.UnitValue;

public final class ChannelAsFlow extends ChannelFlow {
    public final ReceiveChannel channel;
    public final boolean consumeOnce;
    /**
     * Stays 0 until the first collection with consumeOnce set, then stays 1.
     */
    private volatile int consumed$volatile;
    /**
     * The updater finds the field by name, so renaming consumed$volatile breaks class
     * initialisation.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");


    public ChannelAsFlow(ReceiveChannel channel, boolean consume_once) {
        this(channel, consume_once, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    public ChannelAsFlow(ReceiveChannel channel, boolean z, CoroutineContext coroutineContext, int n, BufferOverflow sendMode) {
        super(coroutineContext, n, sendMode);
        this.channel = channel;
        this.consumeOnce = z;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int n, BufferOverflow sendMode) {
        return new ChannelAsFlow(this.channel, this.consumeOnce, coroutineContext, n, sendMode);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow dropChannelOperators() {
        // The copy keeps channel and consumeOnce but goes back to the default context, capacity
        // and overflow, and starts with its own consumed flag at 0.
        return new ChannelAsFlow(this.channel, this.consumeOnce);
    }

    @Override
    public final String additionalToStringProps() {
        return "channel=" + this.channel;
    }

    @Override
    public final ReceiveChannel produceImpl(kotlinx.coroutines.CoroutineScope coroutineScope) {
        if (this.consumeOnce) {
            // getAndSet returns the old value, so only the first caller sees 0. A second
            // collection sees 1 and throws.
            int n2 = consumedUpdater.getAndSet(this, 1);
            if (n2 == 1) {
                throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
            }
        }
        // Returning the channel itself avoids starting a producer coroutine when no buffer change
        // was requested.
        return this.capacity == -3 ? this.channel : super.produceImpl(coroutineScope);
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object obj2;
        if (this.capacity == -3) {
            boolean consume = this.consumeOnce;
            if (consume && ChannelAsFlow.consumedUpdater.getAndSet(this, 1) == 1) {
                throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
            }
            obj2 = FlowBuilders.emitAllImpl(flowCollector, this.channel, consume, continuation);
            if (obj2 == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                return obj2;
            }
            return UnitValue.INSTANCE;
        }
        obj2 = super.collect(flowCollector, continuation);
        if (obj2 == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope signal, kotlin.coroutines.Continuation continuation) {
        SendingCollector channelScope = new SendingCollector(signal);
        // Has no once-only check of its own. It sends each channel element into the producer scope
        // through a SendingCollector.
        Object object = FlowBuilders.emitAllImpl(channelScope, channel, consumeOnce, continuation);
        if (object == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return object;
        }
        return UnitValue.INSTANCE;
    }
}
