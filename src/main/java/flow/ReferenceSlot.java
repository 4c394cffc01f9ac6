/*
 * Collector slot for a StateFlow, held in an AtomicReference: null means free, and allocation
 * fills it with FlowBuilders.slotMarker.
 */
package flow;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ReferenceSlot extends AbstractSharedFlowSlot {
    public final AtomicReference ref = new AtomicReference(null);

    @Override
    public final boolean allocateLocked(Object slotRef) {
        StateFlow slotState = (StateFlow) slotRef;
        AtomicReference atomicReference = this.ref;
        // A non-null ref means the slot is taken, so a second allocation without a free in between
        // returns false.
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(FlowBuilders.slotMarker);
        return true;
    }

    @Override
    public final kotlin.coroutines.Continuation[] freeLocked(Object abstractSharedFlowSlot) {
        StateFlow stateFlowSlot = (StateFlow) abstractSharedFlowSlot;
        // Clearing ref frees the slot. EMPTY_RESUMES reports that there are no suspended
        // collectors to resume.
        this.ref.set(null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
