package app.viewmodel;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.inject.ModuleHolder;
import app.inject.ProviderFactory;
import app.inject.ServiceComponent;

import functions.ValueCallback;

import app.util.Checks;
import collections.ImmutableMap;
import collections.MapBuilder;

import com.moloco.sdk.internal.publisher.f0_2;

import java.io.Closeable;

import providers.Provider;

import speedtest2.ViewModelFactoryImpl;

/**
 * Builds a new ServiceComponent on every create call and picks a provider by the class name.
 */
public final class AssistedViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelFactoryImpl viewModelFactory;

    public AssistedViewModelFactory(ViewModelFactoryImpl viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        // The result is unused, but the call still throws if extras lack the saved-state and store
        // owner keys.
        SavedStateHandleSupport.createSavedStateHandle(extras);

        ViewModelFactoryImpl factory = viewModelFactory;
        ModuleHolder module = (ModuleHolder) factory.moduleHolder;
        ProviderFactory providers = (ProviderFactory) factory.providerFactory;

        ServiceComponent serviceComponent = new ServiceComponent(module, providers);
        ServiceComponent entryPoint = (ServiceComponent) (ViewModelMapEntryPoint) f0_2.n(ViewModelMapEntryPoint.class, serviceComponent);
        entryPoint.getClass();

        // 27 must match the number of put calls below, so adding a view model means raising both.
        Checks.checkCapacity(27, "expectedSize");
        MapBuilder builder = new MapBuilder(27);

        // Keys are looked up with modelClass.getName(), so each one must equal that name exactly.
        // A mismatch surfaces as the "none was found" error below.
        builder.put("j9.g", entryPoint.sessionProvider);
        builder.put("k9.f", entryPoint.storageProvider);
        builder.put("i9.d", entryPoint.sensorProvider);
        builder.put("ha.e", entryPoint.historyProvider);
        builder.put("ia.d", entryPoint.cacheProvider);
        builder.put("ja.d", entryPoint.settingsProvider);
        builder.put("ka.d", entryPoint.alarmProvider);
        builder.put("la.d", entryPoint.scanProvider);
        builder.put("ma.c", entryPoint.reportProvider);
        builder.put("na.c", entryPoint.eventProvider);
        builder.put("oa.b", entryPoint.logProvider);
        builder.put("qa.e", entryPoint.queueProvider);
        builder.put("o9.k", entryPoint.dashboardProvider);
        builder.put("c9.k", entryPoint.contextProvider);
        builder.put("q9.h", entryPoint.syncProvider);
        builder.put("r9.f", entryPoint.monitorProvider);
        builder.put("t9.j", entryPoint.workerProvider);
        builder.put("u9.p", entryPoint.permissionProvider);
        builder.put("u9.q", entryPoint.requestProvider);
        builder.put("w9.e", entryPoint.deviceProvider);
        builder.put("x9.c", entryPoint.energyProvider);
        builder.put("v9.d", entryPoint.animationProvider);
        builder.put("g9.o", entryPoint.serviceProvider);
        builder.put("ca.i", entryPoint.sizeProvider);
        builder.put("ga.d", entryPoint.notificationProvider);
        builder.put("ra.g", entryPoint.receiverProvider);
        builder.put("pa.g", entryPoint.viewProvider);

        ImmutableMap map = builder.build();

        // Rejected here, before getName would throw NullPointerException.
        if (modelClass == null) {
            throw new IllegalArgumentException("Key must be a class");
        }

        Provider provider = (Provider) map.get(modelClass.getName());
        ValueCallback creationCallback = (ValueCallback) extras.get(DelegatingViewModelFactory.CREATION_KEY);

        ((ViewModelMapEntryPoint) f0_2.n(ViewModelMapEntryPoint.class, serviceComponent)).getClass();
        // Exactly one of provider and assistedFactory may exist. A creation callback is required
        // when assistedFactory exists and forbidden when it does not.
        Object assistedFactory = ImmutableMap.assistedFactories.get(modelClass);

        ViewModel viewModel;
        if (assistedFactory == null) {
            if (creationCallback != null) {
                throw new IllegalStateException("Found creation callback but class " + modelClass.getName()
                        + " does not have an assisted factory specified in @HiltViewModel.");
            }
            if (provider == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName()
                        + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            viewModel = (ViewModel) provider.get();
        } else {
            if (provider != null) {
                throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName()
                        + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
            }
            if (creationCallback == null) {
                throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName()
                        + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            }
            // The callback gets the assisted factory and must return the view model, because the
            // result is cast to ViewModel.
            viewModel = (ViewModel) creationCallback.invoke(assistedFactory);
        }

        // Runs when the view model is cleared, and closeAll throws unless it is called on the main
        // thread.
        viewModel.addCloseable((Closeable) closeableRegistry::closeAll);
        return viewModel;
    }
}
