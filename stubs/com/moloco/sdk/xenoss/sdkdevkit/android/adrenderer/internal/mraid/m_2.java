// Stand-in for the Moloco SDK's merged flow collector mraid.m_2 (kind 8, used by flow.FlowCollector2); no ad runs, so it passes each value on unchanged.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import flow.Emitter;

/** Collects for a wrapped downstream emitter, as the app's flow.Emitter or as kotlinx's FlowCollector; each value goes on to it unchanged. */
public class m_2 implements Emitter, kotlinx.coroutines.flow.FlowCollector {
    public final Emitter downstream;
    public final int kind;

    public m_2(Emitter downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
