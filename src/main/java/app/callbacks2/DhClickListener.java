/*
 * Click listener that calls one of eight static dh methods with the stored ValueCallback and the
 * clicked view; the kind given to the constructor fixes which one for every click.
 */
package app.callbacks2;

import android.view.View;

import com.inmobi.media.dh;

import functions.ValueCallback;

public final class DhClickListener implements View.OnClickListener {
    public final int kind;
    public final ValueCallback target;

    public DhClickListener(ValueCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 select a through g in order; any other kind selects h.
        switch (kind) {
            case 0:
                dh.a(target, view);
                return;
            case 1:
                dh.b(target, view);
                return;
            case 2:
                dh.c(target, view);
                return;
            case 3:
                dh.d(target, view);
                return;
            case 4:
                dh.e(target, view);
                return;
            case 5:
                dh.f(target, view);
                return;
            case 6:
                dh.g(target, view);
                return;
            default:
                dh.h(target, view);
        }
    }
}
