/*
 * ChannelFlow with two sources, chosen by constructor. Mode 0 runs a suspend block against the
 * producer scope. Mode 1 collects each Collectable of an iterable into one shared channel. create
 * keeps the mode and source and swaps only the context, capacity and overflow policy, so a copy
 * behaves like the original. In mode 1 produceImpl starts its own producer; mode 0 leaves that to
 * ChannelFlow.
 */
package flow;

import java.util.Iterator;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import app.continuation.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.SendingCollector;
import functions.BiCallback;
import intrinsics.CoroutineSuspendMarker;
import stdlib.UnitValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public class BuiltFlow extends ChannelFlow {
    /**
     * 0 when source is a SuspendLambda block, 1 when it is an Iterable of Collectable. The
     * constructors set only these two values.
     */
    public final int mode;
    public final Object source;

    @SuppressWarnings("unchecked")
    public BuiltFlow(BiCallback curl, CoroutineContext coroutineContextRef, int i, BufferOverflow sendMode) {
        super(coroutineContextRef, i, sendMode);
        this.mode = 0;
        // The cast fails with ClassCastException unless the callback is a SuspendLambda.
        this.source = (SuspendLambda) curl;
    }

    @SuppressWarnings("unchecked")
    public BuiltFlow(Iterable<? extends Collectable> iterable, CoroutineContext coroutineContextRef, int i, BufferOverflow sendMode) {
        super(coroutineContextRef, i, sendMode);
        this.mode = 1;
        this.source = iterable;
    }

    @Override
    public ChannelFlow create(CoroutineContext coroutineContextRef, int n, BufferOverflow sendMode) {
        switch (this.mode) {
            case 0: { return new BuiltFlow((BiCallback) (SuspendLambda) this.source, coroutineContextRef, n, sendMode); }
        }
        return new BuiltFlow((Iterable) this.source, coroutineContextRef, n, sendMode);
    }


    @Override
    public String toString() {
        switch (this.mode) {
            case 0: { return "block[" + (SuspendLambda) this.source + "] -> " + super.toString(); }
        }
        return super.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object collectTo(ProducerScope signal, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                BiCallback curl = (BiCallback) ((SuspendLambda) this.source);
                // The block's suspended marker is passed up unchanged; any other result becomes
                // Unit.
                Object object2 = curl.invoke(signal, continuation);
                if (object2 == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                    return object2;
                }
                return UnitValue.INSTANCE;
            }
        }
        // One SendingCollector over the producer scope is shared, so values from all the flows
        // land in the same channel.
        SendingCollector scope = new SendingCollector(signal);
        Iterator arrayIterator = ((Iterable) this.source).iterator();
        while (arrayIterator.hasNext()) {
            Collectable flow = (Collectable) arrayIterator.next();
            // Each flow is collected in its own launched coroutine, so they run concurrently. The
            // loop does not wait for them before returning Unit.
            CoroutineBuilders.launch(signal, null, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(flow, scope, null, 13), 3);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public ReceiveChannel produceImpl(CoroutineScope coroutineScope) {
        switch (this.mode) {
            case 1: {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2 block = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(this, null, 11);
                BufferOverflow sendMode = BufferOverflow.SUSPEND;
                CoroutineStart start = CoroutineStart.DEFAULT;
                Channel queue = com.moloco.sdk.internal.publisher.f0_2.a(this.capacity, sendMode, null, 4);
                CoroutineContext coroutineContext = CoroutineBuilders.newContext(coroutineScope, this.context);
                // The channel is produced in this flow's context with its capacity, using a block
                // built from this flow.
                ReceiveChannel channel = ProduceKt.produce(coroutineScope, this.context, this.capacity, block);
                return channel;
            }
        }
        return super.produceImpl(coroutineScope);
    }
}
