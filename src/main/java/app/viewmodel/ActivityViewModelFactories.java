package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inject.AppComponent;
import app.inject.ModuleHolder;
import app.inject.ProviderFactory;

import java.util.Objects;

/**
 * Builds an activity's view-model factory from a component of the application that hosts it.
 */
public abstract class ActivityViewModelFactories {

    /**
     * View models listed by the activity component come from the app's own factory, all others from
     * delegateFactory.
     */
    public static DelegatingViewModelFactory createFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        ModuleHolder holder = (ModuleHolder) ((fb.b_2) activity.getApplication()).d();
        ViewModelComponents components = ((cb.a_2) new AppComponent(holder, new ProviderFactory(holder))).a();
        return new DelegatingViewModelFactory(
                components.entryPoints,
                Objects.requireNonNull(delegateFactory),
                components.provider);
    }
}
