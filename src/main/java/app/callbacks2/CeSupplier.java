/*
 * Action whose invoke returns the result of one of eight static Ce methods on the stored target,
 * picked by kind. Kinds 0 to 6 map to g, c, e, h, b, a and f; any other value returns d's result.
 */
package app.callbacks2;

import com.inmobi.media.Ce;

import functions.Action;

public final class CeSupplier implements Action {
    public final int kind;
    public final Ce target;

    public CeSupplier(Ce target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Ce.g(target);
            case 1:
                return Ce.c(target);
            case 2:
                return Ce.e(target);
            case 3:
                return Ce.h(target);
            case 4:
                return Ce.b(target);
            case 5:
                return Ce.a(target);
            case 6:
                return Ce.f(target);
            default:
                return Ce.d(target);
        }
    }
}
