/*
 * Runnable calling a single-argument static Ca method on the target; kind 0 selects b, 1 selects
 * a, and every other value selects c.
 */
package app.callbacks2;

import com.inmobi.media.Ca;

public final class CaSimpleRunnable implements Runnable {
    public final int kind;
    public final Ca target;

    public CaSimpleRunnable(Ca target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Ca.b(target);
                return;
            case 1:
                Ca.a(target);
                return;
            default:
                Ca.c(target);
        }
    }
}
