/*
 * Routes a dialog button click to one of three static functions of Th, each given the stored
 * JsResult together with the dialog and the pressed button's which value.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Th;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int selector;
    public final JsResult result;

    public DialogClickHandler(JsResult result, int selector) {
        this.selector = selector;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Selector 0 calls Th.a, 1 calls Th.b, and every other value calls Th.c. The handler never
        // reads or completes the JsResult itself.
        switch (this.selector) {
            case 0:
                Th.a(this.result, dialogInterface, which);
                return;
            case 1:
                Th.b(this.result, dialogInterface, which);
                return;
            default:
                Th.c(this.result, dialogInterface, which);
                return;
        }
    }
}
