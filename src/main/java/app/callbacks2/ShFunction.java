/*
 * ValueCallback applying one of two sh.a overloads to the target and the argument: kind 0 casts
 * the argument to fh, any other kind to nh, and a mismatched argument throws ClassCastException.
 */
package app.callbacks2;

import com.inmobi.media.fh;
import com.inmobi.media.nh;
import com.inmobi.media.sh;

import functions.ValueCallback;

public final class ShFunction implements ValueCallback {
    public final int kind;
    public final sh target;

    public ShFunction(sh target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return sh.a(target, (fh) object);
            default:
                return sh.a(target, (nh) object);
        }
    }
}
