package app.calibration.sensor;

/**
 * Callback that receives integer progress updates and a separate finished signal.
 */
public interface ProgressCallback {
    void onFinished();

    void onProgress(int i);
}
