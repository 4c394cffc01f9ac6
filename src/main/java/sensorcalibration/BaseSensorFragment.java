package sensorcalibration;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the sensor calibration fragment: its view models come from the app's own factory.
 */
public abstract class BaseSensorFragment extends InjectedFragment {
}
