package cb;

import app.viewmodel.ViewModelMapEntryPoint;

/**
 * Entry point of a view-model component: through it the factory finds the view-model providers.
 */
public interface h_2 extends ViewModelMapEntryPoint {
}
