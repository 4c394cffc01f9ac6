/*
 * Runnable invoking a static Uk method on the target, selected by kind: 0 calls a, 1 calls c, and
 * every other value calls b.
 */
package app.callbacks2;

import com.inmobi.media.Uk;

public final class UActionRunnable implements Runnable {
    public final int kind;
    public final Uk target;

    public UActionRunnable(Uk target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Uk.a(target);
                return;
            case 1:
                Uk.c(target);
                return;
            default:
                Uk.b(target);
        }
    }
}
