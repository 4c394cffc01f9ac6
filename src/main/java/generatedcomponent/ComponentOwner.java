package generatedcomponent;

/**
 * Holds a component: generatedComponent() returns it, built on first use.
 */
public interface ComponentOwner {
    Object generatedComponent();
}
