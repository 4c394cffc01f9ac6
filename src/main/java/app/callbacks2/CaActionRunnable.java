/*
 * Deferred call into one of six static Ca methods, each taking the target and both strings in the
 * same order; kind is fixed at construction.
 */
package app.callbacks2;

import com.inmobi.media.Ca;

public final class CaActionRunnable implements Runnable {
    public final int kind;
    public final Ca target;
    public final String first;
    public final String second;

    public CaActionRunnable(Ca target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 pick e, c, f, b and a; every other kind, negative ones included, runs d.
        switch (kind) {
            case 0:
                Ca.e(target, first, second);
                return;
            case 1:
                Ca.c(target, first, second);
                return;
            case 2:
                Ca.f(target, first, second);
                return;
            case 3:
                Ca.b(target, first, second);
                return;
            case 4:
                Ca.a(target, first, second);
                return;
            default:
                Ca.d(target, first, second);
        }
    }
}
