/*
 * Takes a Boolean result and forwards it to a second callback through a BooleanCallbackRunnable
 * passed to Activity.runOnUiThread, then returns z_2.a without waiting.
 */
package app.contract;

import android.app.Activity;

import ee.e;

import pd.z_2;

/**
 * Callback that forwards a boolean result to another callback on the activity's UI thread.
 */
public final class ActivityCallbackInvoker implements e {
    public final int mode;
    public final Activity activity;
    public final e callback;

    public ActivityCallbackInvoker(Activity activity, e callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object processed) {
        kotlin.Unit unit;
        // Mode 0 builds the runnable with mode 2, mode 1 with mode 0, and any other mode with mode
        // 1. A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException when unboxed for the runnable.
        switch (mode) {
            case 0: {
                Boolean p = (Boolean) processed;
                BooleanCallbackRunnable task = new BooleanCallbackRunnable(2, p, callback);
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // posts it, so the callback may fire after invoke returns.
                activity.runOnUiThread(task);
                unit = z_2.a;
                break;
            }
            case 1: {
                Boolean p = (Boolean) processed;
                BooleanCallbackRunnable task = new BooleanCallbackRunnable(0, p, callback);
                activity.runOnUiThread(task);
                unit = z_2.a;
                break;
            }
            default: {
                Boolean p = (Boolean) processed;
                BooleanCallbackRunnable task = new BooleanCallbackRunnable(1, p, callback);
                activity.runOnUiThread(task);
                unit = z_2.a;
                break;
            }
        }
        return unit;
    }
}
