package cb;

import app.viewmodel.ViewModelFactoriesEntryPoint;

/**
 * Entry point of a fragment's component: through it the fragment finds its view-model factories.
 */
public interface b_2 extends ViewModelFactoriesEntryPoint {
}
