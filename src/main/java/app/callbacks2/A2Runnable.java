/*
 * Runnable that calls one of five static a2_2 methods on the stored target, picked by kind: 0 to 3
 * select a, f, d and c, and any other value falls to b.
 */
package app.callbacks2;

import com.inmobi.media.a2_2;

public final class A2Runnable implements Runnable {
    public final int kind;
    public final a2_2 target;

    public A2Runnable(a2_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a2_2.a(target);
                return;
            case 1:
                a2_2.f(target);
                return;
            case 2:
                a2_2.d(target);
                return;
            case 3:
                a2_2.c(target);
                return;
            default:
                a2_2.b(target);
        }
    }
}
