/*
 * Runnable handing the stored target and AdMetaInfo to the static sa_2.a when kind is 0, and to
 * sa_2.b for any other kind, on whatever thread runs it.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.sa_2;

public final class SaAdInfoRunnable implements Runnable {
    public final int kind;
    public final sa_2 target;
    public final AdMetaInfo info;

    public SaAdInfoRunnable(sa_2 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                sa_2.a(target, info);
                return;
            default:
                sa_2.b(target, info);
        }
    }
}
