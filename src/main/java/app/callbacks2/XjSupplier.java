/*
 * Action returning the result of one of nineteen static xj methods applied to the stored target,
 * chosen by the final kind field.
 */
package app.callbacks2;

import com.inmobi.media.xj;

import functions.Action;

public final class XjSupplier implements Action {
    public final int kind;
    public final xj target;

    public XjSupplier(xj target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 map to a and b, 2 to 9 map to l through s, 10 to 17 map to c through j,
        // and any other value returns k; for example, kind 12 calls e.
        switch (kind) {
            case 0:
                return xj.a(target);
            case 1:
                return xj.b(target);
            case 2:
                return xj.l(target);
            case 3:
                return xj.m(target);
            case 4:
                return xj.n(target);
            case 5:
                return xj.o(target);
            case 6:
                return xj.p(target);
            case 7:
                return xj.q(target);
            case 8:
                return xj.r(target);
            case 9:
                return xj.s(target);
            case 10:
                return xj.c(target);
            case 11:
                return xj.d(target);
            case 12:
                return xj.e(target);
            case 13:
                return xj.f(target);
            case 14:
                return xj.g(target);
            case 15:
                return xj.h(target);
            case 16:
                return xj.i(target);
            case 17:
                return xj.j(target);
            default:
                return xj.k(target);
        }
    }
}
