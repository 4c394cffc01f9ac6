package app.viewmodel;

/**
 * Entry point of a fragment's component that leads to the view-model factories of its activity.
 */
public interface ViewModelFactoriesEntryPoint {
}
