/*
 * Action returning the value of one of fifteen static cm methods applied to the stored target; the
 * final kind field alone decides which.
 */
package app.callbacks2;

import com.inmobi.media.cm;

import functions.Action;

public final class CmSupplier implements Action {
    public final int kind;
    public final cm target;

    public CmSupplier(cm target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 13 map to e, b, j, n, c, k, o, l, m, i, a, f, d and g; any other value,
        // including out-of-range ones, falls through to h.
        switch (kind) {
            case 0:
                return cm.e(target);
            case 1:
                return cm.b(target);
            case 2:
                return cm.j(target);
            case 3:
                return cm.n(target);
            case 4:
                return cm.c(target);
            case 5:
                return cm.k(target);
            case 6:
                return cm.o(target);
            case 7:
                return cm.l(target);
            case 8:
                return cm.m(target);
            case 9:
                return cm.i(target);
            case 10:
                return cm.a(target);
            case 11:
                return cm.f(target);
            case 12:
                return cm.d(target);
            case 13:
                return cm.g(target);
            default:
                return cm.h(target);
        }
    }
}
