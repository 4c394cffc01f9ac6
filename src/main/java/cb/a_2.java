package cb;

import app.viewmodel.ViewModelComponents;

/**
 * Entry point of an activity's component that builds the view-model keys and factory of that
 * activity.
 */
public interface a_2 {
    ViewModelComponents a();
}
