/*
 * Runnable passing the target and one string to a static Ca method chosen by kind: 0 runs a, 1
 * runs c, and any other value runs b.
 */
package app.callbacks2;

import com.inmobi.media.Ca;

public final class CaStringRunnable implements Runnable {
    public final int kind;
    public final Ca target;
    public final String text;

    public CaStringRunnable(Ca target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Ca.a(target, text);
                return;
            case 1:
                Ca.c(target, text);
                return;
            default:
                Ca.b(target, text);
        }
    }
}
