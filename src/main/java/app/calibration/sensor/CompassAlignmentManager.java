package app.calibration.sensor;

import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment;

/**
 * Holds the proximity screen that the proximity handler shows its halfway and final states on.
 */
public abstract class CompassAlignmentManager {
    public static CalibrationProxomityFragment fragment;
}
