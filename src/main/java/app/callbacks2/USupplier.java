/*
 * Action returning U.c of the stored source when kind is 0, and U.b's result for any other kind.
 */
package app.callbacks2;

import com.inmobi.media.U;

import functions.Action;

public final class USupplier implements Action {
    public final int kind;
    public final U source;

    public USupplier(U source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return U.c(source);
            default:
                return U.b(source);
        }
    }
}
