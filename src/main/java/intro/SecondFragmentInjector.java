package intro;

/**
 * Marks the fragment component as the injector of this package's second fragment.
 */
public interface SecondFragmentInjector {
}
