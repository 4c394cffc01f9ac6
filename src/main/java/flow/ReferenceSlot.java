package flow;

import java.util.concurrent.atomic.AtomicReference;

import flowinternal.ChannelSlot;
import flowinternal.SlotArrays;
import flowinternal.SlotRef;

/**
 * The slot is free while ref is null. Allocation stores FlowBuilders.slotMarker.
 */
public final class ReferenceSlot extends ChannelSlot {
    public final AtomicReference ref = new AtomicReference(null);

    @Override
    public final boolean allocate(SlotRef slotRef) {
        ReferenceSlotHolder slotState = (ReferenceSlotHolder) slotRef;
        AtomicReference atomicReference = this.ref;
        // An occupied slot is never allocated again.
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(FlowBuilders.slotMarker);
        return true;
    }

    @Override
    public final kotlin.coroutines.Continuation[] free(SlotRef abstractSharedFlowSlot) {
        ReferenceSlotHolder stateFlowSlot = (ReferenceSlotHolder) abstractSharedFlowSlot;
        // Clearing ref frees the slot. There are never continuations to resume, so this always
        // returns SlotArrays.EMPTY.
        this.ref.set(null);
        return SlotArrays.EMPTY;
    }
}
