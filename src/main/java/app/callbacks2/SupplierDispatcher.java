/*
 * Supplies a value by calling one of the two static ja_2.a overloads on the stored target.
 */
package app.callbacks2;

import com.inmobi.media.ja_2;

public final class SupplierDispatcher implements ee.a_2 {
    public final int selector;
    public final ja_2 target;

    public SupplierDispatcher(ja_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selector 0 passes the fixed tag "IncompleteLogFinalizer" as a second argument, and any
        // other selector calls the one-argument form.
        switch (this.selector) {
            case 0:
                return ja_2.a(this.target, "IncompleteLogFinalizer");
            default:
                return ja_2.a(this.target);
        }
    }
}
