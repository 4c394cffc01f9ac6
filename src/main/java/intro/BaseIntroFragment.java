package intro;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the intro progress fragment: its view models come from the app's own factory.
 */
public abstract class BaseIntroFragment extends InjectedFragment {
}
