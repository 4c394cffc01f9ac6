package flow;

/**
 * A {@link SharedFlowSource} that also exposes its current value.
 */
public interface ReadOnlyStateValue extends SharedFlowSource {

    /**
     * Returns the current value.
     */
    Object getValue();


}
