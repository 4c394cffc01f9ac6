/*
 * Adapts a one-argument callback to three static functions: the selector fixed at construction
 * picks the function, and the stored target is passed first, followed by the argument cast to the
 * type that function takes.
 */
package app.callbacks2;

import com.inmobi.media.W;
import com.inmobi.media.e6_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.l1_2;

public final class ArgDispatcher implements ee.e {
    public final int selector;
    public final l1_2 target;

    public ArgDispatcher(l1_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 cast the argument to W, and every other value casts it to e6_2, so a
        // mismatched argument fails with ClassCastException.
        switch (this.selector) {
            case 0:
                return h1_2.a(this.target, (W) obj);
            case 1:
                return j1_2.a(this.target, (W) obj);
            default:
                return l1_2.a(this.target, (e6_2) obj);
        }
    }
}
