package flow;

import java.util.Iterator;

import channels.ChannelProducer;
import channels.ChannelQueue;
import channels.ReceiveChannel;
import channels.SendMode;
import channels.SendSignal;
import app.continuation.CoroutineBuilders;
import app.continuation.CoroutineScope;
import core.LaunchMode;
import coroutines.CoroutineContextRef;
import flowinternal.ChannelFlowImpl;
import flowinternal.ProducerScope;
import functions.BiCallback;
import intrinsics.CoroutineSuspendMarker;
import stdlib.UnitValue;
import suspending.SuspendLambda;

/**
 * Channel flow with two sources: mode 0 runs a suspend block, and mode 1 launches each flow of an
 * iterable.
 */
public class BuiltFlow extends ChannelFlowImpl {
    public final int mode;
    public final Object source;

    @SuppressWarnings("unchecked")
    public BuiltFlow(BiCallback curl, CoroutineContextRef coroutineContextRef, int i, SendMode sendMode) {
        super(coroutineContextRef, i, sendMode);
        this.mode = 0;
        // The cast throws unless the block is a SuspendLambda.
        this.source = (SuspendLambda) curl;
    }

    @SuppressWarnings("unchecked")
    public BuiltFlow(Iterable<? extends Collectable> iterable, CoroutineContextRef coroutineContextRef, int i, SendMode sendMode) {
        super(coroutineContextRef, i, sendMode);
        this.mode = 1;
        this.source = iterable;
    }

    @Override
    public ChannelFlowImpl create(CoroutineContextRef coroutineContextRef, int n, SendMode sendMode) {
        switch (this.mode) {
            // Copies keep mode and source and change only context, capacity and send mode.
            case 0: { return new BuiltFlow((BiCallback) (SuspendLambda) this.source, coroutineContextRef, n, sendMode); }
        }
        return new BuiltFlow((Iterable) this.source, coroutineContextRef, n, sendMode);
    }


    @Override
    public String toString() {
        switch (this.mode) {
            // Only mode 0 names its block. Mode 1 uses the base description.
            case 0: { return "block[" + (SuspendLambda) this.source + "] -> " + super.toString(); }
        }
        return super.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collectTo(SendSignal signal, coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                BiCallback curl = (BiCallback) ((SuspendLambda) this.source);
                // The block gets the send signal directly. Suspension passes through, and any
                // other result becomes Unit.
                Object object2 = curl.invoke(signal, continuation);
                if (object2 == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                    return object2;
                }
                return UnitValue.INSTANCE;
            }
        }
        // One ProducerScope is shared by every flow, so all launched collectors send into the same
        // signal.
        ProducerScope scope = new ProducerScope(signal);
        Iterator arrayIterator = ((Iterable) this.source).iterator();
        while (arrayIterator.hasNext()) {
            Collectable flow = (Collectable) arrayIterator.next();
            // Each flow runs in its own coroutine launched in signal. This method returns Unit
            // without waiting for them.
            CoroutineBuilders.launch(signal, null, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(flow, scope, null, 13), 3);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public ReceiveChannel produce(CoroutineScope coroutineScope) {
        switch (this.mode) {
            // Only mode 1 builds its own ChannelProducer with this capacity and SUSPEND. Mode 0
            // uses the base produce.
            case 1: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2 block = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(this, null, 11);
                SendMode sendMode = SendMode.SUSPEND;
                LaunchMode start = LaunchMode.DEFAULT;
                ChannelQueue queue = com.moloco.sdk.internal.publisher.f0_2.a(this.capacity, sendMode, null, 4);
                CoroutineContextRef coroutineContext = CoroutineBuilders.newContext(coroutineScope, this.context);
                ChannelProducer channel = new ChannelProducer(coroutineContext, queue);
                channel.start(start, channel, block);
                return channel;
            }
        }
        return super.produce(coroutineScope);
    }
}
