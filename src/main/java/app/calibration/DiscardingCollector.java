package app.calibration;

import app.data.queries.UiEvent;

import pd.z_2;

import flow.l_2;

import ud.c_2;

/**
 * Collector that ignores every emitted value.
 */
public final class DiscardingCollector implements l_2 {
    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    @Override
    public Object emit(Object value, c_2 continuation) {
        // A non-UiEvent value throws ClassCastException. Otherwise it returns unit at once and
        // never suspends.
        UiEvent event = (UiEvent) value;
        return z_2.a;
    }
}
