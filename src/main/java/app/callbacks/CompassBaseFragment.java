package app.callbacks;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the compass calibration fragment: its view models come from the app's own factory.
 */
public abstract class CompassBaseFragment extends InjectedFragment {
}
