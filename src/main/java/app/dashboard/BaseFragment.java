package app.dashboard;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the dashboard fragment: its view models come from the app's own factory.
 */
public abstract class BaseFragment extends InjectedFragment {
}
