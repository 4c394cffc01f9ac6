package splashflow;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the splash fragment: its view models come from the app's own factory.
 */
public abstract class SplashBaseFragment extends InjectedFragment {
}
