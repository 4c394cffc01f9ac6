/*
 * Stores in factory a gb.a_2 with b set to gb.a_2.c and a set to a SimpleProvider, whose get
 * returns a new CloseableRegistry.
 */
package app.inject;

public final class ProviderFactory implements db.a_2, db.f, fb.a_2 {

    public final ModuleHolder holder;

    public ProviderFactory(ModuleHolder holder) {
        this.holder = holder;
        SimpleProvider provider = new SimpleProvider();
        gb.a_2 singleFactory = new gb.a_2();
        singleFactory.b = gb.a_2.c;
        singleFactory.a = provider;
        this.factory = singleFactory;
    }

    public final ProviderFactory self = this;

    public final gb.c_2 factory;
}
