package antivirus;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the antivirus fragment: its view models come from the app's own factory.
 */
public abstract class BaseScanFragment extends InjectedFragment {
}
