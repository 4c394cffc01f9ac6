/*
 * Runnable calling a static qa_2 method on the stored target: kinds 0, 1 and 2 call a, b and c,
 * and any other kind calls e.
 */
package app.callbacks2;

import com.inmobi.media.qa_2;

public final class QaRunnable implements Runnable {
    public final int kind;
    public final qa_2 target;

    public QaRunnable(qa_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                qa_2.a(target);
                return;
            case 1:
                qa_2.b(target);
                return;
            case 2:
                qa_2.c(target);
                return;
            default:
                qa_2.e(target);
        }
    }
}
