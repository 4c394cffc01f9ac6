/*
 * Adapts a kotlinx Flow to the Collectable interface. collect passes the source an m_2 built from
 * the given Emitter and 8. It returns COROUTINE_SUSPENDED unchanged if the source suspended, and
 * Unit otherwise.
 */
package flow;

import intrinsics.CoroutineSuspendMarker;
import stdlib.UnitValue;

public final class FlowCollector2 implements FlowSource {
    public final kotlinx.coroutines.flow.Flow source;

    public FlowCollector2(kotlinx.coroutines.flow.Flow flowCore) {
        super();
        this.source = flowCore;
    }

    @Override
    public final Object collect(Emitter emitter, kotlin.coroutines.Continuation continuation) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m_2 mraidEmitter = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m_2(emitter, 8);
        Object obj = this.source.collect(mraidEmitter, continuation);
        if (obj == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return UnitValue.INSTANCE;
    }
}
