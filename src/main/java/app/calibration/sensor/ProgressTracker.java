package app.calibration.sensor;

import android.os.Looper;

import app.data.queries.SensorRepository;
import sensor.BaseSensorManager;
import sensor.SensorHub;

/**
 * Static progress, transform and counter values for one calibration step, paired with a
 * main-thread handler built with code 1.
 */
public abstract class ProgressTracker {
    public static float progressX;
    public static float progressY;
    public static float scaleX;
    public static float scaleY;
    public static float rotation;
    public static float alpha;
    public static float speed;
    public static float targetX;
    public static float targetY;
    public static int pendingCount;
    public static int doneCount;
    public static int errorCount;
    public static int frame;
    public static SensorRepository listener;
    public static final CalibrationHandler mainHandler = new CalibrationHandler(Looper.getMainLooper(), 1);

    /**
     * Every numeric field goes back to zero, but listener is kept. The shared sensor manager is
     * then pointed at this class's handler before listening starts, so its messages reach the code
     * 1 handler.
     */
    public static void reset() {
        targetX = 0.0f;
        targetY = 0.0f;
        scaleX = 0.0f;
        scaleY = 0.0f;
        rotation = 0.0f;
        alpha = 0.0f;
        progressX = 0.0f;
        progressY = 0.0f;
        speed = 0.0f;
        pendingCount = 0;
        doneCount = 0;
        errorCount = 0;
        frame = 0;
        BaseSensorManager baseSensorManager = SensorHub.manager;
        baseSensorManager.setMessageHandler(mainHandler);
        baseSensorManager.startListening();
    }
}
