package app.viewmodel;

/**
 * Entry point of a view-model component that holds the providers of the view models by class name.
 */
public interface ViewModelMapEntryPoint {
}
