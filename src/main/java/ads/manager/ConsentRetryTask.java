/*
 * Runnable posted with a delay to repeat a consent request. When run, it calls requestConsent with
 * the stored activity and passes both callbacks in the order the constructor received them.
 */
package ads.manager;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentRetryTask implements Runnable {
    public final Activity activity;
    public final Function1<? super Boolean, Unit> onDone;
    public final Function1<? super Boolean, Unit> onError;
    public final BaseAdManager manager;
    public final int mode;

    public ConsentRetryTask(BaseAdManager baseAdManager, Activity activity, Function1<? super Boolean, Unit> onDone, Function1<? super Boolean, Unit> onError, int i) {
        this.mode = i;
        this.manager = baseAdManager;
        this.activity = activity;
        this.onDone = onDone;
        this.onError = onError;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so mode does not change what runs.
        switch (this.mode) {
            case 0:
                this.manager.requestConsent(this.activity, this.onDone, this.onError);
                break;
            default:
                this.manager.requestConsent(this.activity, this.onDone, this.onError);
                break;
        }
    }
}
