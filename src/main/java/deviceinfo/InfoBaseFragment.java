package deviceinfo;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the device-info fragment: its view models come from the app's own factory.
 */
public abstract class InfoBaseFragment extends InjectedFragment {
}
