package flow;

/**
 * A {@link SharedFlowSource} that also exposes its current value.
 */
public interface ReadOnlyStateValue extends kotlinx.coroutines.flow.SharedFlow {

    /**
     * Returns the current value.
     */
    Object getValue();


}
