/*
 * Runnable passing a key-event callback object, a time, a flag and a Zh value, along with the
 * target, to one of two L0.a overloads.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.L0;
import com.inmobi.media.Zh;

public final class L0Runnable implements Runnable {
    public final int kind;
    public final L0 target;
    public final KeyEvent.Callback view;
    public final long time;
    public final boolean flag;
    public final Zh info;

    public L0Runnable(L0 target, KeyEvent.Callback view, long time, boolean flag, Zh info, int n) {
        this.kind = n;
        this.target = target;
        this.view = view;
        this.time = time;
        this.flag = flag;
        this.info = info;
    }

    @Override
    public final void run() {
        // Kind 0 casts view to Activity and any other kind casts it to View, so an object of the
        // other type throws ClassCastException; the cast also decides which overload is called.
        switch (kind) {
            case 0:
                L0.a(target, (Activity) view, time, flag, info);
                return;
            default:
                L0.a(target, (View) view, time, flag, info);
        }
    }
}
