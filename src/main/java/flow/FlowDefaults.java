/*
 * Holds defaultConcurrency, computed once at class load by SystemProps.intProp from the
 * kotlinx.coroutines.flow.defaultConcurrency property.
 */
package flow;

import props.SystemProps;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = SystemProps.intProp(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
