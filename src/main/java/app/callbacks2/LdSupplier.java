/*
 * Action returning Ld.a applied to the stored target when kind is 0, and Ld.b's result for any
 * other kind.
 */
package app.callbacks2;

import com.inmobi.media.Ld;

import functions.Action;

public final class LdSupplier implements Action {
    public final int kind;
    public final Ld target;

    public LdSupplier(Ld target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Ld.a(target);
            default:
                return Ld.b(target);
        }
    }
}
