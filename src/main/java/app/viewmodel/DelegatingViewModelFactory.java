/*
 * Routes ViewModel creation by class name. Names present in assistedClasses go to an
 * AssistedViewModelFactory built from the injected implementation, and everything else goes to the
 * wrapped delegate. Both create overloads apply the same test.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import speedtest2.ViewModelFactoryImpl;

import viewmodelkeys.MapFactory;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * One shared instance; AssistedViewModelFactory reads the creation callback from
     * CreationExtras under this same key.
     */
    public static final CreationKey CREATION_KEY = new CreationKey();

    public final MapFactory assistedClasses;
    public final ViewModelProvider.Factory delegate;
    public final AssistedViewModelFactory assistedFactory;

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Membership is by class name. Listed classes go to the assisted path and all others to the
        // delegate.
        if (assistedClasses.containsKey(modelClass.getName())) {
            return assistedFactory.create(modelClass, extras);
        }
        return delegate.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (assistedClasses.containsKey(modelClass.getName())) {
            return assistedFactory.create(modelClass);
        }
        return delegate.create(modelClass);
    }

    public DelegatingViewModelFactory(MapFactory assistedClasses, ViewModelProvider.Factory delegate, ViewModelFactoryImpl viewModelFactory) {
        this.assistedClasses = assistedClasses;
        this.delegate = delegate;
        // Each delegating factory builds its own assisted factory around the given implementation.
        this.assistedFactory = new AssistedViewModelFactory(viewModelFactory);
    }
}
