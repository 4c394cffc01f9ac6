package ga;

/**
 * Marks the fragment component as the injector of this package's fragments.
 */
public interface FragmentInjector {
}
