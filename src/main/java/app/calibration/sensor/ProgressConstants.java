package app.calibration.sensor;

import android.os.Looper;

import images.ImageCache;

/**
 * Static state for a retrying step: a main-thread handler built with code 2, an attempt limit of 3
 * and a 20-second timeout, plus cached readings.
 */
public abstract class ProgressConstants {
    public static final CalibrationHandler mainHandler = new CalibrationHandler(Looper.getMainLooper(), 2);
    public static final int maxAttempts = 3;
    public static int retryCount;
    public static final double timeoutSeconds = 20.0d;
    public static Float cachedFloat;
    public static ImageCache imageLoader;
    public static float density;

    /**
     * Clears the light calibration's readings so the next run starts from zero.
     */
    public static void reset() {
        // imageLoader is not cleared, and unlike the other reset methods this one does not touch
        // the sensor manager.
        cachedFloat = null;
        retryCount = 0;
        density = 0.0f;
    }
}
