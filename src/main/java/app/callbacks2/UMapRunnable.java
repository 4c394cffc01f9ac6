/*
 * Runnable passing the target and a map to Uk.b for kind 0 or to Uk.a otherwise; the constructor
 * accepts only a HashMap, which is stored as a Map.
 */
package app.callbacks2;

import com.inmobi.media.Uk;

import java.util.HashMap;
import java.util.Map;

public final class UMapRunnable implements Runnable {
    public final int kind;
    public final Uk target;
    public final Map map;

    public UMapRunnable(Uk target, HashMap map, int kind) {
        this.kind = kind;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Uk.b(target, map);
                return;
            default:
                Uk.a(target, map);
        }
    }
}
