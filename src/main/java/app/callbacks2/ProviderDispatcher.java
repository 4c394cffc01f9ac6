/*
 * Supplies a value with no argument by calling one of five static functions of Tc on the stored
 * target, chosen by the selector.
 */
package app.callbacks2;

import com.inmobi.media.Tc;

public final class ProviderDispatcher implements ee.a_2 {
    public final int selector;
    public final Tc target;

    public ProviderDispatcher(Tc target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selector 0 maps to c, 1 to e, 2 to b, 3 to a, and any other value to d.
        switch (this.selector) {
            case 0:
                return Tc.c(this.target);
            case 1:
                return Tc.e(this.target);
            case 2:
                return Tc.b(this.target);
            case 3:
                return Tc.a(this.target);
            default:
                return Tc.d(this.target);
        }
    }
}
