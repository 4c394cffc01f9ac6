/*
 * Action that returns Mc.b of the target for kind 0 and Mc.a of it for every other kind; the
 * choice is fixed when it is constructed.
 */
package app.callbacks2;

import com.inmobi.media.Mc;

import functions.Action;

public final class McSupplier implements Action {
    public final int kind;
    public final Mc target;

    public McSupplier(Mc target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Mc.b(target);
            default:
                return Mc.a(target);
        }
    }
}
