/*
 * Runnable holding a Bo target and Qi, xi and pi values, and passing all four in that order to
 * wi.a when kind is 0 and to wi.b for any other kind.
 */
package app.callbacks2;

import com.inmobi.media.Bo;
import com.inmobi.media.Qi;
import com.inmobi.media.pi;
import com.inmobi.media.wi;
import com.inmobi.media.xi;

public final class WiRunnable implements Runnable {
    public final int kind;
    public final Bo target;
    public final Qi qi;
    public final xi xi;
    public final pi pi;

    public WiRunnable(Bo target, Qi qi, xi xi, pi pi, int kind) {
        this.kind = kind;
        this.target = target;
        this.qi = qi;
        this.xi = xi;
        this.pi = pi;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                wi.a(target, qi, xi, pi);
                return;
            default:
                wi.b(target, qi, xi, pi);
        }
    }
}
