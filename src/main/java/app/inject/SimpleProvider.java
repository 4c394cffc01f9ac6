/*
 * Holds no state and returns a new CloseableRegistry from every get call.
 */
package app.inject;

public final class SimpleProvider implements gb.c_2 {

    @Override
    public final Object get() {
        return new app.viewmodel.CloseableRegistry();
    }

}
