package result;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the antivirus result fragment: its view models come from the app's own factory.
 */
public abstract class ResultBaseFragment extends InjectedFragment {
}
