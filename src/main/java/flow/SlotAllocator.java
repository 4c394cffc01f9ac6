package flow;

/**
 * The slot is free while index is negative.
 */
public final class SlotAllocator extends flowinternal.ChannelSlot {
    public long index;
    public app.continuation.ResultFuture pending;

    @Override
    public final boolean allocate(flowinternal.SlotRef slotRef) {
        SlotState slotState = (SlotState) slotRef;
        // A slot that already holds an index is never allocated again.
        if (this.index >= 0L) {
            return false;
        } else {
            long l = slotState.startIndex;
            // Lowering minIndex keeps it no higher than the index just handed out.
            if (l < slotState.minIndex) {
                slotState.minIndex = l;
            }
            this.index = l;
            return true;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation[] free(flowinternal.SlotRef slotRef) {
        SlotState slotState = (SlotState) slotRef;
        long l = this.index;
        // index is reset to -1 and pending cleared before release, so the slot reads as free.
        this.index = -1L;
        this.pending = null;
        return slotState.releaseIndex(l);
    }
}
