package app.calibration.sensor;

import android.os.Looper;

import app.media.DispatchHolder;

/**
 * Static holder for a main-thread handler built with code 4, two integer offsets and a loader
 * reference.
 */
public abstract class ProgressHolder {
    public static final CalibrationHandler mainHandler = new CalibrationHandler(Looper.getMainLooper(), 4);
    public static int offsetX;
    public static int offsetY;
    public static DispatchHolder loader;
}
