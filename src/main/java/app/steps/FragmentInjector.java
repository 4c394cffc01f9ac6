package app.steps;

/**
 * Injects the fragments of this package; the fragment component implements it.
 */
public interface FragmentInjector {
}
