/*
 * Builds one view model per get call, chosen by the index fixed at construction: indices 0 to 26
 * each map to one class, and any other index throws AssertionError. Most cases call
 * ServiceComponent.createDatabase and pass the resulting SensorRepository along with the Context
 * from holder.mediaModule.b. The other cases build with no arguments or with the Context alone.
 * Nothing is cached here, so every get returns a new object, while the database behind it is
 * shared.
 */
package app.inject;

import android.content.Context;

import app.data.queries.SensorRepository;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f;

public final class SwitchProvider implements gb.c_2 {


    /**
     * Used only as the argument to createDatabase, whose cache compares this component's holder.
     */
    public final ServiceComponent component;

    /**
     * Source of the Context: every case that needs one reads holder.mediaModule.b at call time.
     */
    public final ModuleHolder holder;

    /**
     * Fixed at construction, where its range is not checked; get maps it to a class.
     */
    public final int index;

    public SwitchProvider(ModuleHolder holder, ServiceComponent component, int i) {
        this.holder = holder;
        this.component = component;
        this.index = i;
    }

    @Override
    public final Object get() {
        int i = index;
        // Case numbers are bound to ServiceComponent's fields and line up with AppComponent's key
        // order, so renumbering or inserting a case changes what those fields return and breaks
        // that alignment.
        switch (i) {
            // Cases 0, 2, 19, 21 and 23 construct with no arguments and never touch the database.
            case 0:
                f contextModule = holder.mediaModule;
                Object sensorViewModel = new app.progress2.ProgressViewModel();
                return sensorViewModel;
            case 1:
                // The first call that reaches createDatabase for this holder builds the Room
                // database, and later calls reuse it, so building sensor view models repeatedly
                // opens no new database.
                SensorRepository database = ServiceComponent.createDatabase(component);
                Context context = holder.mediaModule.b;
                Object sensorViewModel2 = new app.antivirus.AntivirusHolder(database, context);
                return sensorViewModel2;
            case 2:
                f contextModule2 = holder.mediaModule;
                Object sensorViewModel3 = new antivirus.AntivirusViewModel();
                return sensorViewModel3;
            case 3:
                SensorRepository database2 = ServiceComponent.createDatabase(component);
                Context context2 = holder.mediaModule.b;
                Object sensorViewModel4 = new app.calibration.AccelerometerViewModel(database2, context2);
                return sensorViewModel4;
            case 4:
                SensorRepository database3 = ServiceComponent.createDatabase(component);
                Context context3 = holder.mediaModule.b;
                Object sensorViewModel5 = new app.callbacks.CompassViewModel(database3, context3);
                return sensorViewModel5;
            case 5:
                SensorRepository database4 = ServiceComponent.createDatabase(component);
                Context context4 = holder.mediaModule.b;
                Object sensorViewModel6 = new app.ui.dispatch.SensorCalibrationViewModel(database4, context4);
                return sensorViewModel6;
            case 6:
                SensorRepository database5 = ServiceComponent.createDatabase(component);
                Context context5 = holder.mediaModule.b;
                Object sensorViewModel7 = new lightsensor.LightViewModel(database5, context5);
                return sensorViewModel7;
            case 7:
                SensorRepository database6 = ServiceComponent.createDatabase(component);
                Context context6 = holder.mediaModule.b;
                Object sensorViewModel8 = new pixel.PixelViewModel(database6, context6);
                return sensorViewModel8;
            case 8:
                SensorRepository database7 = ServiceComponent.createDatabase(component);
                Context context7 = holder.mediaModule.b;
                Object sensorViewModel9 = new com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel(database7, context7);
                return sensorViewModel9;
            case 9:
                SensorRepository database8 = ServiceComponent.createDatabase(component);
                Context context8 = holder.mediaModule.b;
                Object sensorViewModel10 = new app.steps.StepViewModel(database8, context8);
                return sensorViewModel10;
            case 10:
                SensorRepository database9 = ServiceComponent.createDatabase(component);
                Context context9 = holder.mediaModule.b;
                Object sensorViewModel11 = new com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel(database9, context9);
                return sensorViewModel11;
            case 11:
                SensorRepository database10 = ServiceComponent.createDatabase(component);
                Context context10 = holder.mediaModule.b;
                Object sensorViewModel12 = new app.sensor2.CalibrationViewModel(database10, context10);
                return sensorViewModel12;
            // Index 12 builds DashboardViewModel, matching the 13th key in AppComponent.
            case 12:
                SensorRepository database11 = ServiceComponent.createDatabase(component);
                Context context11 = holder.mediaModule.b;
                Object sensorViewModel13 = new app.dashboard.DashboardViewModel(database11, context11);
                return sensorViewModel13;
            // The only case that passes the Context without a repository, so it never calls
            // createDatabase.
            case 13:
                Context context12 = holder.mediaModule.b;
                Object sensorViewModel14 = new app.details.FileDetailsViewModel(context12);
                return sensorViewModel14;
            case 14:
                SensorRepository database12 = ServiceComponent.createDatabase(component);
                Context context13 = holder.mediaModule.b;
                Object sensorViewModel15 = new app.battery.BatteryViewModel(database12, context13);
                return sensorViewModel15;
            case 15:
                SensorRepository database13 = ServiceComponent.createDatabase(component);
                Context context14 = holder.mediaModule.b;
                Object sensorViewModel16 = new app.info.DeviceInfoViewModel(database13, context14);
                return sensorViewModel16;
            case 16:
                SensorRepository database14 = ServiceComponent.createDatabase(component);
                Context context15 = holder.mediaModule.b;
                Object sensorViewModel17 = new app.speedtest.SpeedTestViewModel(database14, context15);
                return sensorViewModel17;
            case 17:
                // Cases 17, 18 and 25 call createDatabase and discard the result, so the shared
                // database is still built, or switched to this holder, before a no-argument object
                // is returned.
                ServiceComponent.createDatabase(component);
                f contextModule3 = holder.mediaModule;
                Object introViewModel = new intro.IntroViewModel();
                return introViewModel;
            case 18:
                ServiceComponent.createDatabase(component);
                f contextModule4 = holder.mediaModule;
                Object viewModel = new intro.IntroEmptyViewModel();
                return viewModel;
            case 19:
                f contextModule5 = holder.mediaModule;
                Object energyViewModel = new w9.JunkDetailsViewModel();
                return energyViewModel;
            // Builds viewmodel.SpeedTestViewModel, a different class from case 16's
            // app.speedtest.SpeedTestViewModel; both take a repository and then the Context.
            case 20:
                SensorRepository database15 = ServiceComponent.createDatabase(component);
                Context context16 = holder.mediaModule.b;
                Object sensorViewModel19 = new viewmodel.SpeedTestViewModel(database15, context16);
                return sensorViewModel19;
            case 21:
                f contextModule6 = holder.mediaModule;
                Object introViewModel2 = new app.ui.base.JunkViewModel();
                return introViewModel2;
            case 22:
                SensorRepository database16 = ServiceComponent.createDatabase(component);
                Context context17 = holder.mediaModule.b;
                Object introViewModel3 = new app.main.MainViewModel(database16, context17);
                return introViewModel3;
            // Builds app.progress.ProgressViewModel, a different class from the app.progress2 one
            // that case 0 builds.
            case 23:
                f contextModule7 = holder.mediaModule;
                Object introViewModel4 = new app.progress.ProgressViewModel();
                return introViewModel4;
            case 24:
                SensorRepository database17 = ServiceComponent.createDatabase(component);
                Context context18 = holder.mediaModule.b;
                Object sensorViewModel20 = new sensorcalibration.CalibrationViewModel(database17, context18);
                return sensorViewModel20;
            case 25:
                ServiceComponent.createDatabase(component);
                f contextModule8 = holder.mediaModule;
                Object introViewModel5 = new app.progress.ProgressState();
                return introViewModel5;
            case 26:
                SensorRepository database18 = ServiceComponent.createDatabase(component);
                Context context19 = holder.mediaModule.b;
                Object sensorViewModel21 = new app.sensor.SensorViewModel(database18, context19);
                return sensorViewModel21;
            // Any index outside 0 to 26 fails here with an AssertionError carrying that index, on
            // the first get rather than at construction.
            default:
                throw new AssertionError(i);
        }
    }

}
