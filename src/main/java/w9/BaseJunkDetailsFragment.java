package w9;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the junk details fragment: its view models come from the app's own factory.
 */
public abstract class BaseJunkDetailsFragment extends InjectedFragment {
}
