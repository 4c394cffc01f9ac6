/*
 * Acts as one object that satisfies the fragment injector interfaces of many feature packages at
 * once, keeping only the AppComponent it was built with. Because the class is final and declares
 * no methods, it compiles only while every listed interface leaves nothing abstract for it to
 * implement.
 */
package app.inject;

public final class FragmentComponent implements feature.FragmentInjector, app.details.FragmentInjector, i9.FragmentInjector,
        app.progress2.FragmentInjector, k9.FragmentInjector, screen.FragmentInjector, app.dashboard.FragmentInjector, app.battery.FragmentInjector,
        app.info.FragmentInjector, app.speedtest.FragmentInjector, intro.FragmentInjector, intro.SecondFragmentInjector,
        app.ui.base.FragmentInjector, w9.FragmentInjector, viewmodel.FragmentInjector, app.progress.FragmentInjector, ga.FragmentInjector,
        app.calibration.FragmentInjector, app.callbacks.FragmentInjector, app.ui.dispatch.FragmentInjector, ka.FragmentInjector, la.FragmentInjector,
        ma.FragmentInjector, app.steps.FragmentInjector, oa.FragmentInjector, app.sensor.FragmentInjector, app.sensor2.FragmentInjector,
        ra.FragmentInjector, cb.b_2, fb.a_2 {

    public final AppComponent component;

    public FragmentComponent(AppComponent component) {
        this.component = component;
    }
}
