/*
 * Runnable giving the target and AdMetaInfo to W1.b when kind is 0 and to W1.a for any other kind,
 * so kind 0 selects b, not a.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

public final class W1AdInfoRunnable implements Runnable {
    public final int kind;
    public final W1 target;
    public final AdMetaInfo info;

    public W1AdInfoRunnable(W1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                W1.b(target, info);
                return;
            default:
                W1.a(target, info);
        }
    }
}
