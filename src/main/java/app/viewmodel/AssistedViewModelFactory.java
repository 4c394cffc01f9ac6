/*
 * Builds a ViewModel for one requested class, choosing between a plain provider and an assisted
 * factory. Each call assembles a fresh service component from the injected implementation's module
 * holder and provider factory. It then fills a 27-entry map from class name to provider. The class
 * is looked up both in that map and in the static assisted-factory map, and the creation callback
 * is read from the extras. Exactly one of provider or assisted factory must match, and a callback
 * is allowed only on the assisted path. The finished model receives a close hook for a per-call
 * CloseableRegistry.
 */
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

import javax.inject.Provider;

import speedtest2.ViewModelFactoryImpl;

public final class AssistedViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelFactoryImpl viewModelFactory;

    public AssistedViewModelFactory(ViewModelFactoryImpl viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // A fresh registry for each create call; its closeAll is attached to the resulting model
        // at the end.
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        SavedStateHandleSupport.createSavedStateHandle(extras);

        ViewModelFactoryImpl factory = viewModelFactory;
        ModuleHolder module = (ModuleHolder) factory.moduleHolder;
        ProviderFactory providers = (ProviderFactory) factory.providerFactory;

        ServiceComponent serviceComponent = new ServiceComponent(module, providers);
        // The service component passes through f0_2.n and is cast back to ServiceComponent, so its
        // provider fields can serve as map values.
        ServiceComponent entryPoint = (ServiceComponent) (ViewModelMapEntryPoint) f0_2.n(ViewModelMapEntryPoint.class, serviceComponent);
        entryPoint.getClass();

        // 27 matches the number of put calls below; keys are fully qualified class names, compared
        // later against modelClass.getName().
        Checks.checkCapacity(27, "expectedSize");
        MapBuilder builder = new MapBuilder(27);

        builder.put("app.progress2.ProgressViewModel", entryPoint.sessionProvider);
        builder.put("app.antivirus.AntivirusHolder", entryPoint.storageProvider);
        builder.put("antivirus.AntivirusViewModel", entryPoint.sensorProvider);
        builder.put("app.calibration.AccelerometerViewModel", entryPoint.historyProvider);
        builder.put("app.callbacks.CompassViewModel", entryPoint.cacheProvider);
        builder.put("app.ui.dispatch.SensorCalibrationViewModel", entryPoint.settingsProvider);
        builder.put("lightsensor.LightViewModel", entryPoint.alarmProvider);
        builder.put("pixel.PixelViewModel", entryPoint.scanProvider);
        builder.put("com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel", entryPoint.reportProvider);
        builder.put("app.steps.StepViewModel", entryPoint.eventProvider);
        builder.put("com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel", entryPoint.logProvider);
        builder.put("app.sensor2.CalibrationViewModel", entryPoint.queueProvider);
        builder.put("app.dashboard.DashboardViewModel", entryPoint.dashboardProvider);
        builder.put("app.details.FileDetailsViewModel", entryPoint.contextProvider);
        builder.put("app.battery.BatteryViewModel", entryPoint.syncProvider);
        builder.put("app.info.DeviceInfoViewModel", entryPoint.monitorProvider);
        builder.put("app.speedtest.SpeedTestViewModel", entryPoint.workerProvider);
        builder.put("intro.IntroViewModel", entryPoint.permissionProvider);
        builder.put("intro.IntroEmptyViewModel", entryPoint.requestProvider);
        builder.put("w9.JunkDetailsViewModel", entryPoint.deviceProvider);
        builder.put("viewmodel.SpeedTestViewModel", entryPoint.energyProvider);
        builder.put("app.ui.base.JunkViewModel", entryPoint.animationProvider);
        builder.put("app.main.MainViewModel", entryPoint.serviceProvider);
        builder.put("app.progress.ProgressViewModel", entryPoint.sizeProvider);
        builder.put("sensorcalibration.CalibrationViewModel", entryPoint.notificationProvider);
        builder.put("app.progress.ProgressState", entryPoint.receiverProvider);
        builder.put("app.sensor.SensorViewModel", entryPoint.viewProvider);

        ImmutableMap map = builder.build();

        // A null class stops here with IllegalArgumentException, before the name lookup could
        // dereference it.
        if (modelClass == null) {
            throw new IllegalArgumentException("Key must be a class");
        }

        // Null when the class name is not one of the 27 keys.
        Provider provider = (Provider) map.get(modelClass.getName());
        // extras must be non-null; the callback sits under the shared CREATION_KEY and is absent
        // unless a caller stored one there.
        ValueCallback creationCallback = (ValueCallback) extras.get(DelegatingViewModelFactory.CREATION_KEY);

        ((ViewModelMapEntryPoint) f0_2.n(ViewModelMapEntryPoint.class, serviceComponent)).getClass();
        // Looked up by Class object rather than by name, in a static map shared across all calls.
        Object assistedFactory = ImmutableMap.assistedFactories.get(modelClass);

        ViewModel viewModel;
        // Example: app.main.MainViewModel with no assisted factory and no callback takes
        // provider.get(). A class with an assisted factory, a callback and no provider uses the
        // callback. Every other combination throws.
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
            viewModel = (ViewModel) creationCallback.invoke(assistedFactory);
        }

        // AndroidX closes a ViewModel's added closeables when it is cleared, so closeAll runs
        // then, and closeAll requires the main thread.
        viewModel.addCloseable((Closeable) closeableRegistry::closeAll);
        return viewModel;
    }
}
