/*
 * Action returning pi.c of the source for kind 0 and pi.b for any other kind; the constructor
 * takes kind as its first argument.
 */
package app.callbacks2;

import com.inmobi.media.pi;

import functions.Action;

public final class PiSupplier implements Action {
    public final int kind;
    public final pi source;

    public PiSupplier(int n, pi source) {
        this.kind = n;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return pi.c(source);
            default:
                return pi.b(source);
        }
    }
}
