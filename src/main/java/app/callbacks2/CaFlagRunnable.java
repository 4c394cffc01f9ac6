/*
 * Runnable that passes the stored target, flag and text to Ca.a when kind is 0 and to Ca.b
 * otherwise.
 */
package app.callbacks2;

import com.inmobi.media.Ca;

public final class CaFlagRunnable implements Runnable {
    public final int kind;
    public final Ca target;
    public final boolean flag;
    public final String text;

    public CaFlagRunnable(Ca target, boolean flag, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        // Any nonzero kind, not just 1, selects Ca.b.
        switch (kind) {
            case 0:
                Ca.a(target, flag, text);
                return;
            default:
                Ca.b(target, flag, text);
        }
    }
}
