/*
 * Collector slot for a SharedFlowImpl. index holds the collector's position, with a negative value
 * meaning free, and pending holds a continuation.
 */
package flow;

public final class SlotAllocator extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot {
    public long index;
    public kotlin.coroutines.Continuation pending;

    @Override
    public final boolean allocateLocked(Object slotRef) {
        kotlinx.coroutines.flow.SharedFlowImpl slotState = (kotlinx.coroutines.flow.SharedFlowImpl) slotRef;
        // A non-negative index means the slot is in use, so allocation fails. Otherwise the flow
        // hands out the new collector's index.
        if (this.index >= 0L) {
            return false;
        } else {
            long l = slotState.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
            this.index = l;
            return true;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation[] freeLocked(Object slotRef) {
        kotlinx.coroutines.flow.SharedFlowImpl slotState = (kotlinx.coroutines.flow.SharedFlowImpl) slotRef;
        long l = this.index;
        // Resetting index to -1 and dropping pending frees the slot. The old index goes to the
        // flow, which returns the continuations to resume.
        this.index = -1L;
        this.pending = null;
        return slotState.updateCollectorIndexLocked$kotlinx_coroutines_core(l);
    }
}
