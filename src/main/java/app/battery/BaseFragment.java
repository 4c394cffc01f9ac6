package app.battery;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the battery-info fragment: its view models come from the app's own factory.
 */
public abstract class BaseFragment extends InjectedFragment {
}
