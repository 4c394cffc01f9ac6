package app.ui.dispatch;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the gyroscope calibration fragment: its view models come from the app's own factory.
 */
public abstract class GyroscopeBaseFragment extends InjectedFragment {
}
