package app.calibration.sensor;

import android.os.Looper;

import sensor.BaseSensorManager;
import sensor.SensorHub;

/**
 * Static state for one calibration step, plus the main-thread handler built with code 3.
 */
public abstract class AnimationState {
    public static float volume;
    public static int count;
    public static boolean active;
    public static ProgressCallback callback;
    public static final CalibrationHandler mainHandler = new CalibrationHandler(Looper.getMainLooper(), 3);

    /**
     * Zeroes volume, count and active. It then routes the shared sensor manager's messages to this
     * class's handler before starting it, so readings arrive at that handler; callback is left
     * unchanged.
     */
    public static void reset() {
        volume = 0.0f;
        count = 0;
        active = false;
        BaseSensorManager baseSensorManager = SensorHub.manager;
        baseSensorManager.setMessageHandler(mainHandler);
        baseSensorManager.startListening();
    }
}
