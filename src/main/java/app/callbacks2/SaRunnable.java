/*
 * Runnable running a one-argument static sa_2 method on the target: kind 0 calls a, kind 1 calls
 * b, and any other kind calls c.
 */
package app.callbacks2;

import com.inmobi.media.sa_2;

public final class SaRunnable implements Runnable {
    public final int kind;
    public final sa_2 target;

    public SaRunnable(sa_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                sa_2.a(target);
                return;
            case 1:
                sa_2.b(target);
                return;
            default:
                sa_2.c(target);
        }
    }
}
