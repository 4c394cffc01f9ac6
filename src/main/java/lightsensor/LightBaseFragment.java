package lightsensor;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the light-sensor calibration fragment: its view models come from the app's own factory.
 */
public abstract class LightBaseFragment extends InjectedFragment {
}
