package app.calibration;

import kotlin.Unit;

import pd.z_2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Collector that ignores every emitted value.
 */
public final class DiscardingCollector implements FlowCollector {
    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A non-Unit value throws ClassCastException. Otherwise it returns unit at once and
        // never suspends.
        Unit event = (Unit) value;
        return z_2.a;
    }
}
