package filemanager;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the file manager fragment: its view models come from the app's own factory.
 */
public abstract class BaseFragment extends InjectedFragment {
}
