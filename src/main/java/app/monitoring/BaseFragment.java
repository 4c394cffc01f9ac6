package app.monitoring;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the apps-monitoring fragment: its view models come from the app's own factory.
 */
public abstract class BaseFragment extends InjectedFragment {
}
