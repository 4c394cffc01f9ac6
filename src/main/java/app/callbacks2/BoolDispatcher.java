/*
 * Unboxes a Boolean argument and forwards it with the stored target to Me.a when the selector is
 * 0, or to Me.b for any other value.
 */
package app.callbacks2;

import com.inmobi.media.Me;

public final class BoolDispatcher implements ee.e {
    public final int selector;
    public final Me target;

    public BoolDispatcher(Me target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here during unboxing, before any dispatch
        // happens.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.selector) {
            case 0:
                return Me.a(this.target, booleanValue);
            default:
                return Me.b(this.target, booleanValue);
        }
    }
}
