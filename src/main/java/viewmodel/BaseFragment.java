package viewmodel;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the junk-cleaning result fragment: its view models come from the app's own factory.
 */
public abstract class BaseFragment extends InjectedFragment {
}
