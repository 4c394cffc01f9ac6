package app.sensor2;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the touch-screen calibration fragment: its view models come from the app's own factory.
 */
public abstract class CalibrationBaseFragment extends InjectedFragment {
}
