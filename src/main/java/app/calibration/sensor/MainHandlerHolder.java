package app.calibration.sensor;

import android.os.Looper;

import app.data.queries.SensorRepository;

/**
 * Static holder for a main-thread handler built with code 0, plus mode, state, timestamp and
 * listener values shared by callers.
 */
public abstract class MainHandlerHolder {
    public static final CalibrationHandler mainHandler = new CalibrationHandler(Looper.getMainLooper(), 0);
    public static int mode;
    public static int state;
    public static long timestamp;
    public static SensorRepository listener;
}
