package progress;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the antivirus scan progress fragment: its view models come from the app's own factory.
 */
public abstract class ProgressBaseFragment extends InjectedFragment {
}
