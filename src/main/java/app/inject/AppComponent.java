package app.inject;

import app.main.DestinationType;
import r5.u0_2;
import r5.v_2;
import r5.y1_2;
import speedtest2.ViewModelFactoryImpl;

/**
 * Serves as the app-wide component. It holds the ModuleHolder and ProviderFactory that every view
 * model factory built from it shares.
 */
public final class AppComponent implements DestinationType, cb.a_2, db.i_2, fb.a_2 {

    public final ProviderFactory factory;

    public final ModuleHolder holder;

    public AppComponent(ModuleHolder holder, ProviderFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    /**
     * Each call builds a fresh key set and a fresh ViewModelFactoryImpl. Nothing here is cached
     * between calls.
     */
    @Override
    public final cb.c_2 a() {
        // 27 is the number of keys added below. It is also the size of SwitchProvider's index
        // range, 0 to 26.
        v_2.c(27, "expectedSize");
        // Keyed by the class names of the view models that SwitchProvider creates.
        u0_2 mapBuilder = new u0_2(27);
        mapBuilder.b("j9.g", Boolean.TRUE);
        mapBuilder.b("k9.f", Boolean.TRUE);
        mapBuilder.b("i9.d", Boolean.TRUE);
        mapBuilder.b("ha.e", Boolean.TRUE);
        mapBuilder.b("ia.d", Boolean.TRUE);
        mapBuilder.b("ja.d", Boolean.TRUE);
        mapBuilder.b("ka.d", Boolean.TRUE);
        mapBuilder.b("la.d", Boolean.TRUE);
        mapBuilder.b("ma.c", Boolean.TRUE);
        mapBuilder.b("na.c", Boolean.TRUE);
        mapBuilder.b("oa.b", Boolean.TRUE);
        mapBuilder.b("qa.e", Boolean.TRUE);
        mapBuilder.b("o9.k", Boolean.TRUE);
        mapBuilder.b("c9.k", Boolean.TRUE);
        mapBuilder.b("q9.h", Boolean.TRUE);
        mapBuilder.b("r9.f", Boolean.TRUE);
        mapBuilder.b("t9.j", Boolean.TRUE);
        mapBuilder.b("u9.p", Boolean.TRUE);
        mapBuilder.b("u9.q", Boolean.TRUE);
        mapBuilder.b("w9.e", Boolean.TRUE);
        mapBuilder.b("x9.c", Boolean.TRUE);
        mapBuilder.b("v9.d", Boolean.TRUE);
        mapBuilder.b("g9.o", Boolean.TRUE);
        mapBuilder.b("ca.i", Boolean.TRUE);
        mapBuilder.b("ga.d", Boolean.TRUE);
        mapBuilder.b("ra.g", Boolean.TRUE);
        mapBuilder.b("pa.g", Boolean.TRUE);
        // Key order follows the SwitchProvider cases. For example, "o9.k" is the 13th key and is
        // built by index 12.
        y1_2 keys = mapBuilder.a();
        gb.b_2 provider = new gb.b_2(keys);
        ProviderFactory factory = this.factory;
        ViewModelFactoryImpl viewModelFactory = new ViewModelFactoryImpl(this.holder, factory);
        return new cb.c_2(provider, viewModelFactory);
    }

    public final AppComponent self = this;
}
