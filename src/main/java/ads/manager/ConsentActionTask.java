/*
 * Runnable that defers an ad action until it runs. Mode 0 calls prepareAds on the presenter with
 * the stored activity, and any other mode value calls refreshAds.
 */
package ads.manager;

import android.app.Activity;

public final class ConsentActionTask implements Runnable {
    public final Activity activity;
    public final AdManager presenter;
    public final int mode;

    public ConsentActionTask(AdManager adManager, Activity activity, int i) {
        this.mode = i;
        this.presenter = adManager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.presenter.prepareAds(this.activity);
                break;
            default:
                this.presenter.refreshAds(this.activity);
                break;
        }
    }
}
