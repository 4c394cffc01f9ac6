/*
 * Pairs the class names routed to the assisted path with the implementation from which
 * AssistedViewModelFactory draws its providers.
 */
package app.viewmodel;

import speedtest2.ViewModelFactoryImpl;

import viewmodelkeys.MapFactory;

public final class ViewModelComponents {

    public final MapFactory entryPoints;
    public final ViewModelFactoryImpl provider;

    public ViewModelComponents(MapFactory entryPoints, ViewModelFactoryImpl provider) {
        this.entryPoints = entryPoints;
        this.provider = provider;
    }
}
