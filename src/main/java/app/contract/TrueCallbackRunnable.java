/*
 * Signals success to an optional callback by invoking it with Boolean.TRUE when run.
 */
package app.contract;

import ee.e;

/**
 * Runnable that invokes a callback, if any, with Boolean.TRUE.
 */
public final class TrueCallbackRunnable implements Runnable {
    public final int mode;
    public final e callback;

    public TrueCallbackRunnable(e callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The mode changes nothing: each branch returns at once on a null callback and otherwise
        // makes one invoke call with TRUE.
        switch (mode) {
            case 0: {
                e cb = callback;
                if (cb != null) {
                    cb.invoke(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                e cb = callback;
                if (cb != null) {
                    cb.invoke(Boolean.TRUE);
                }
                return;
            }
            default: {
                e cb = callback;
                if (cb != null) {
                    cb.invoke(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
