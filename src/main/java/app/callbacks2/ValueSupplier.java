/*
 * Supplies a value by calling ko.a on the stored target when the selector is 0, or ko.b for any
 * other value, and returns the result unchanged.
 */
package app.callbacks2;

import com.inmobi.media.ko;

public final class ValueSupplier implements ee.a_2 {
    public final int selector;
    public final ko target;

    public ValueSupplier(ko target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ko.a(this.target);
            default:
                return ko.b(this.target);
        }
    }
}
