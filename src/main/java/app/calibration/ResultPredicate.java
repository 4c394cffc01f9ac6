/*
 * Adapts a callback to java.util.function.Predicate: test passes its argument to the callback and
 * unboxes the returned Boolean, with the mode choosing which callback type is expected.
 */
package app.calibration;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2;

import ee.e;

import java.util.function.Predicate;

/**
 * Wraps a callback returning a Boolean as a Java Predicate.
 */
public final class ResultPredicate implements Predicate {
    /**
     * Fixed at construction; only the values 4 and 8 select a different cast, and all the rest
     * behave alike.
     */
    public final int mode;
    public final e callback;

    public ResultPredicate(e callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public boolean test(Object o) {
        // Modes 4 and 8 cast the callback to h0_2, and every other value, including unlisted ones,
        // casts it to AppCallback. A mismatched pair, such as mode 4 with an AppCallback, throws
        // ClassCastException, and a null result throws NullPointerException on unboxing.
        switch (mode) {
            case 0: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 1: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 2: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 3: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 4: {
                Boolean result = (Boolean) ((h0_2) callback).invoke(o);
                return result.booleanValue();
            }
            case 5: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 6: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 7: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
            case 8: {
                Boolean result = (Boolean) ((h0_2) callback).invoke(o);
                return result.booleanValue();
            }
            default: {
                Boolean result = (Boolean) ((AppCallback) callback).invoke(o);
                return result.booleanValue();
            }
        }
    }
}
