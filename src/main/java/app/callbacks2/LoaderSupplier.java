/*
 * Supplies a value with no argument by calling one of three static functions of l1_2 on the stored
 * target.
 */
package app.callbacks2;

import com.inmobi.media.l1_2;

public final class LoaderSupplier implements ee.a_2 {
    public final int selector;
    public final l1_2 target;

    public LoaderSupplier(l1_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selector 0 maps to l1_2.a, 1 maps to l1_2.d, and any other value maps to l1_2.e.
        switch (this.selector) {
            case 0:
                return l1_2.a(this.target);
            case 1:
                return l1_2.d(this.target);
            default:
                return l1_2.e(this.target);
        }
    }
}
