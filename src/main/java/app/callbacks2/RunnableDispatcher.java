/*
 * When executed, calls one of two static functions of l1_2 on the stored target, so that call can
 * be handed over wherever a plain Runnable is expected.
 */
package app.callbacks2;

import com.inmobi.media.l1_2;

public final class RunnableDispatcher implements Runnable {
    public final int selector;
    public final l1_2 target;

    public RunnableDispatcher(l1_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        l1_2 target = this.target;
        // Selector 0 calls l1_2.c and every other value calls l1_2.b. No result is kept.
        switch (selector) {
            case 0:
                l1_2.c(target);
                return;
            default:
                l1_2.b(target);
                return;
        }
    }
}
