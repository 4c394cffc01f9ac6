/*
 * Runs one of three static functions that take the stored callback source and the sh handler, so
 * that the pair of objects can be posted as a single Runnable.
 */
package app.callbacks2;

import com.inmobi.media.oh;
import com.inmobi.media.sh;

public final class RunnableTask implements Runnable {
    public final int selector;
    public final sh handler;
    public final ee.e source;

    /**
     * In the constructor the source comes before the handler, and every call in run passes them in
     * that same order.
     */
    public RunnableTask(ee.e source, sh handler, int selector) {
        this.selector = selector;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        ee.e source = this.source;
        sh handler = this.handler;
        // Selector 0 goes to oh.a, 1 goes to sh.a, and any other value goes to sh.b.
        switch (selector) {
            case 0:
                oh.a(source, handler);
                return;
            case 1:
                sh.a(source, handler);
                return;
            default:
                sh.b(source, handler);
                return;
        }
    }
}
