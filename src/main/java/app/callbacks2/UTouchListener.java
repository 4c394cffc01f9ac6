/*
 * Touch listener that delegates to one of four static U5 methods with the target, view and event,
 * and returns that method's result as whether the touch was consumed; kinds 0, 1 and 2 choose a, b
 * and d, any other kind c.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.U5;

public final class UTouchListener implements View.OnTouchListener {
    public final int kind;
    public final U5 target;

    public UTouchListener(U5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                return U5.a(target, view, event);
            case 1:
                return U5.b(target, view, event);
            case 2:
                return U5.d(target, view, event);
            default:
                return U5.c(target, view, event);
        }
    }
}
