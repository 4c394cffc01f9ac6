package intro;

import fragmentcomponent.InjectedFragment;

/**
 * Base of the intro fragment: its view models come from the app's own factory.
 */
public abstract class AppCallback extends InjectedFragment {
}
