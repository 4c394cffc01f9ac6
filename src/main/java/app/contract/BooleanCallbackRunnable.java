/*
 * Delivers a stored boolean to an optional callback when run, as ActivityCallbackInvoker does when
 * it posts it to the UI thread.
 */
package app.contract;

import ee.e;

/**
 * Runnable that invokes a callback, if any, with a captured boolean.
 */
public final class BooleanCallbackRunnable implements Runnable {
    public final int mode;
    public final e callback;
    public final boolean value;

    public BooleanCallbackRunnable(int mode, boolean value, e callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        // All three branches behave alike: a null callback makes run a no-op, and otherwise the
        // value is boxed and passed once.
        switch (mode) {
            case 0: {
                e cb = callback;
                if (cb != null) {
                    cb.invoke(value);
                }
                return;
            }
            case 1: {
                e cb = callback;
                if (cb != null) {
                    cb.invoke(value);
                }
                return;
            }
            default: {
                e cb = callback;
                if (cb != null) {
                    cb.invoke(value);
                }
                return;
            }
        }
    }
}
