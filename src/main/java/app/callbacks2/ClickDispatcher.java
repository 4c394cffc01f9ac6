/*
 * Turns a view click into a call on a static function of ie_2, passing the stored target and the
 * clicked view: selector 0 picks a, and any other value picks b.
 */
package app.callbacks2;

import android.view.View;

import com.inmobi.media.ie_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final ie_2 target;

    public ClickDispatcher(ie_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        ie_2 target = this.target;
        // Any selector other than 0, including negative values, falls to the default branch.
        switch (selector) {
            case 0:
                ie_2.a(target, view);
                return;
            default:
                ie_2.b(target, view);
                return;
        }
    }
}
