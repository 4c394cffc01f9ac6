package flow;

/**
 * Receiving side of a flow.
 */
public interface Emitter {
    /**
     * Emits the value into the downstream.
     */
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
