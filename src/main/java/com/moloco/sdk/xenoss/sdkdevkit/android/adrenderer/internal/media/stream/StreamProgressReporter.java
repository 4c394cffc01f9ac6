package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import app.functions.c0_2;

import flow.p_2;

public final class StreamProgressReporter {
    public c0_2 progressJob;
    public ProgressCountDownTimer lastProgress;
    public ForwardingConsumer progressListener;
    public ForwardingConsumer startListener;

    public final te.c_2 progressFlow = p_2.h(new com.moloco.sdk.acm.eventprocessing.EventProcessingLambda(this, null, 10));

    public StreamProgressReporter(InitialState initialState) {
        this.lastProgress = initialState;
    }

    public final void reportProgress(AdViewHolder adViewHolder) {
        // Stored before notifying, so lastProgress holds the new value while the listener runs,
        // and also when none is set.
        this.lastProgress = adViewHolder;
        ForwardingConsumer forwardingConsumer = this.progressListener;
        if (forwardingConsumer != null) {
            forwardingConsumer.invoke(adViewHolder);
        }
    }
}
