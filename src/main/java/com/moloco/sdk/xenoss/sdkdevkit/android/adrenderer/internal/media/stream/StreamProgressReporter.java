/*
 * Tracks the latest playback state and pushes each update to an optional listener. lastProgress
 * starts as the initial state and is replaced on each reportProgress call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowKt;

public final class StreamProgressReporter {
    public Job progressJob;
    public ProgressCountDownTimer lastProgress;
    public ForwardingConsumer progressListener;
    public ForwardingConsumer startListener;

    /**
     * callbackFlow is cold: its block runs separately for each collector and only when collection
     * starts, not at construction.
     */
    public final kotlinx.coroutines.flow.Flow progressFlow = FlowKt.callbackFlow(new com.moloco.sdk.acm.eventprocessing.EventProcessingLambda(this, null, 10));

    public StreamProgressReporter(InitialState initialState) {
        this.lastProgress = initialState;
    }

    public final void reportProgress(AdViewHolder adViewHolder) {
        // Updated before the listener check, so the latest state is kept even when no listener is
        // attached.
        this.lastProgress = adViewHolder;
        ForwardingConsumer forwardingConsumer = this.progressListener;
        if (forwardingConsumer != null) {
            forwardingConsumer.invoke(adViewHolder);
        }
    }
}
