/*
 * Action that computes a boolean from the static a method of one of four classes applied to the Uc
 * target, and returns it boxed as a Boolean.
 */
package app.callbacks2;

import com.inmobi.media.Gc;
import com.inmobi.media.R5;
import com.inmobi.media.Uc;
import com.inmobi.media.c3_2;
import com.inmobi.media.sj;

import functions.Action;

public final class UcBooleanSupplier implements Action {
    public final int kind;
    public final Uc target;

    public UcBooleanSupplier(Uc target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean value;
        // Kind 0 uses Gc, 1 uses R5, 2 uses c3_2, and any other kind uses sj.
        switch (kind) {
            case 0:
                value = Gc.a(target);
                break;
            case 1:
                value = R5.a(target);
                break;
            case 2:
                value = c3_2.a(target);
                break;
            default:
                value = sj.a(target);
                break;
        }
        return value;
    }
}
