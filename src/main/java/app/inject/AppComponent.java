/*
 * Assembles the view-model wiring for the app. Each call to a fills a 27-entry builder with
 * view-model class names mapped to Boolean.TRUE and freezes it into an ImmutableMap. It wraps that
 * map in a MapFactory and returns it inside a ViewModelComponents, beside a new
 * ViewModelFactoryImpl built from holder and factory. Both fields are set once in the constructor
 * and only read afterwards.
 */
package app.inject;

import app.main.DestinationType;
import r5.u0_2;
import r5.v_2;
import collections.ImmutableMap;
import speedtest2.ViewModelFactoryImpl;

public final class AppComponent implements DestinationType, cb.a_2, db.i_2, fb.a_2 {

    /**
     * Shared with every ViewModelFactoryImpl that a creates; this class never replaces it.
     */
    public final ProviderFactory factory;

    public final ModuleHolder holder;

    public AppComponent(ModuleHolder holder, ProviderFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    @Override
    public final app.viewmodel.ViewModelComponents a() {
        // 27 equals both the number of b calls below and the builder's capacity, so adding or
        // removing a view model means changing both numbers together.
        v_2.c(27, "expectedSize");
        // Keyed by the class names of the view models that SwitchProvider creates.
        u0_2 mapBuilder = new u0_2(27);
        mapBuilder.b("app.progress2.ProgressViewModel", Boolean.TRUE);
        mapBuilder.b("app.antivirus.AntivirusHolder", Boolean.TRUE);
        mapBuilder.b("antivirus.AntivirusViewModel", Boolean.TRUE);
        mapBuilder.b("app.calibration.AccelerometerViewModel", Boolean.TRUE);
        mapBuilder.b("app.callbacks.CompassViewModel", Boolean.TRUE);
        mapBuilder.b("app.ui.dispatch.SensorCalibrationViewModel", Boolean.TRUE);
        mapBuilder.b("lightsensor.LightViewModel", Boolean.TRUE);
        mapBuilder.b("pixel.PixelViewModel", Boolean.TRUE);
        mapBuilder.b("com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel", Boolean.TRUE);
        mapBuilder.b("app.steps.StepViewModel", Boolean.TRUE);
        mapBuilder.b("com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel", Boolean.TRUE);
        mapBuilder.b("app.sensor2.CalibrationViewModel", Boolean.TRUE);
        mapBuilder.b("app.dashboard.DashboardViewModel", Boolean.TRUE);
        mapBuilder.b("app.details.FileDetailsViewModel", Boolean.TRUE);
        mapBuilder.b("app.battery.BatteryViewModel", Boolean.TRUE);
        mapBuilder.b("app.info.DeviceInfoViewModel", Boolean.TRUE);
        mapBuilder.b("app.speedtest.SpeedTestViewModel", Boolean.TRUE);
        mapBuilder.b("intro.IntroViewModel", Boolean.TRUE);
        mapBuilder.b("intro.IntroEmptyViewModel", Boolean.TRUE);
        mapBuilder.b("w9.JunkDetailsViewModel", Boolean.TRUE);
        mapBuilder.b("viewmodel.SpeedTestViewModel", Boolean.TRUE);
        mapBuilder.b("app.ui.base.JunkViewModel", Boolean.TRUE);
        mapBuilder.b("app.main.MainViewModel", Boolean.TRUE);
        mapBuilder.b("app.progress.ProgressViewModel", Boolean.TRUE);
        mapBuilder.b("sensorcalibration.CalibrationViewModel", Boolean.TRUE);
        mapBuilder.b("app.progress.ProgressState", Boolean.TRUE);
        mapBuilder.b("app.sensor.SensorViewModel", Boolean.TRUE);
        // Key order follows the SwitchProvider cases. For example, DashboardViewModel is the 13th key and is
        // built by index 12.
        ImmutableMap keys = mapBuilder.a();
        // Only the key set carries information: every value is Boolean.TRUE, so the map records
        // which names are registered, not how to build them.
        viewmodelkeys.MapFactory provider = new viewmodelkeys.MapFactory(keys);
        ProviderFactory factory = this.factory;
        // Gets the ModuleHolder and ProviderFactory rather than a ServiceComponent, and is built
        // anew on every call to a.
        ViewModelFactoryImpl viewModelFactory = new ViewModelFactoryImpl(this.holder, factory);
        return new app.viewmodel.ViewModelComponents(provider, viewModelFactory);
    }

    /**
     * Set by the field initializer, which runs before the constructor body, so it refers to this
     * object even before holder and factory are assigned.
     */
    public final AppComponent self = this;
}
