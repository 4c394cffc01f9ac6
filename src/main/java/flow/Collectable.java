package flow;

/**
 * Common supertype of every flow that can be collected.
 */
public interface Collectable {

    /**
     * Collects values from this flow with the given emitter.
     */
    Object collect(Emitter emitter, kotlin.coroutines.Continuation continuation);
}
